/*
 * Maps the image grid's two tile callbacks onto picker and removal calls through default methods,
 * so an implementer writes only openImagePicker and removeImage. The index of a tapped image
 * becomes the position removed.
 */
package app.binder;

import contract.FooterCallback;

/**
 * The image grid's owner (NodeAdapter.binder): openImagePicker for the add tile, removeImage for an
 * image tile's delete. It is the grid's FooterCallback, so the same tile holder serves both.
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
