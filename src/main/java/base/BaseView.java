package base;

/**
 * A screen of the MVP pattern that a presenter reports to; RxLifecycleUtils ties requests to its
 * lifecycle when it is an Activity or Fragment.
 */
public interface BaseView {
}
