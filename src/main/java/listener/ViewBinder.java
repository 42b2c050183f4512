package listener;

import contract.FooterCallback;

/**
 * The image grid's owner under the refund screens' names: openImagePicker for the add tile,
 * removeImage for an image tile's delete. It is the grid's FooterCallback, so the same tile
 * holder serves both.
 */
public interface ViewBinder extends FooterCallback {
    void openImagePicker();

    void removeImage(int position);

    @Override
    default void onAddClick() {
        openImagePicker();
    }

    @Override
    default void onImageClick(int index) {
        removeImage(index);
    }
}
