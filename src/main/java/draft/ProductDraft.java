/*
 * Holds the editable state of a product listing. A new draft's image list already holds the add
 * tile as its only entry, so code that counts pictures has to leave out the kind -1 tile.
 */
package draft;

import app.market.Image;
import app.market.Label;

import java.util.ArrayList;
import java.util.List;

/**
 * What the release screen is editing. images ends with the add tile (addButton, kind -1) while
 * fewer than 9 pictures are chosen; prices are cents.
 */
public class ProductDraft {
    public Image addButton = new Image();
    public List<Image> images = new ArrayList<>();
    public String title;
    public String description;
    public int price;
    public String adcode;
    /** Labels loaded with a product being edited (shown in the picker). */
    public List<Label> labels;
    /** Ids of the labels picked on this screen, sent as "label". */
    public List<String> selectedLabels;

    public ProductDraft() {
        // The tile is marked and added before anything else, so it starts at index 0 of an
        // otherwise empty list.
        addButton.kind = -1;
        images.add(addButton);
    }
}
