/*
 * Builds a PictureSelector gallery limited to images. It uses GlideImageEngine's shared instance
 * to show images and SandboxUriTransformEngine to copy picked files into the sandbox; callers add
 * options and launch it.
 */
package productimage;

import android.content.Context;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

public class GalleryPickerFactory
{
    public static PictureSelectionModel createPicker(Context context)
    {
        return PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .setSandboxFileEngine(new SandboxUriTransformEngine());
    }
}
