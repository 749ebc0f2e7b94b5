package app.list.adapter;

/**
 * The attachment service's callbacks: AddPicListener is told when the user asks to add an
 * attachment.
 */
public class AttachmentCallbacks {

    public interface AddPicListener {
        void onAddPicClick();
    }
}
