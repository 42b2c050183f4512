/*
 * Declares the product release/edit presenter: removing an image by position, submitting, saving a
 * draft and loading an existing product by id. Short default aliases forward in one call each.
 * getData hands out whatever getProductData returns, and nothing here copies it.
 */
package contract;

import draft.ProductDraft;

/**
 * Presenter of the release/edit product screen. The screen and the image tiles call it under the
 * short names (getData, release, isEdit, initImages); the presenter implements the long ones.
 */
public interface ReleasePresenter {
    void removeImage(int position);

    boolean isEditMode();

    void submitProduct();

    void clear();

    void openImagePicker();

    void fillViews();

    ProductDraft getProductData();

    void saveDraft();

    void loadProduct(String productId);

    default ProductDraft getData() {
        return getProductData();
    }

    default void release() {
        submitProduct();
    }

    default boolean isEdit() {
        return isEditMode();
    }

    /** Creates the draft (with its add tile) and shows it. */
    default void initImages() {
        fillViews();
    }
}
