/*
 * Two callbacks from the image grid; index is the tile's position in the grid as shown.
 */
package contract;

/**
 * The image grid's owner: the add tile calls onAddClick, an image tile's delete calls
 * onImageClick with the tile's position.
 */
public interface FooterCallback {
    void onAddClick();

    void onImageClick(int index);
}
