package app.picker;

/**
 * The shared component that screens receive in setupActivityComponent / setupComponent /
 * setupFragmentComponent to inject what they hold; AppComponentProvider hands it out.
 */
public interface ActivityComponent {
}
