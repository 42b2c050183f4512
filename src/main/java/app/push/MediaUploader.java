/*
 * Turns local media records into upload items with remote keys and hands them to CosUploader
 * together with the caller's callback. buildUploadItem derives each key as
 * directory/typeDir/fileName+extension from the two type codes and writes it back into the Image.
 * uploadMedia builds one item per list entry, in list order, and then starts the uploader. upload
 * skips key building and takes items that are already prepared.
 */
package app.push;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.compat.BaseController;
import app.mapping.MediaTypeMapper;
import app.market.Image;
import app.pay.CollectionUtils;
import app.pay.StringUtils;
import com.product.show.utils.CosUploader;

public class MediaUploader extends BaseController {
    public static volatile MediaUploader instance;

    public MediaUploader() {
        super(10);
    }

    public interface UploadCallback {
        public void onUploadSuccess(List<UploadItem> items);

        public void onUploadFailed();
    }

    public static class UploadItem {
        public Image media;
        public String url = null;
        public String path = null;
        public int mediaType = 1;
    }

    /**
     * Example: directory "shop", a mediaType that maps to ordinal 2 and a mediaFileType that maps
     * to ordinal 0, with getFileName giving "a", yield the key "shop/m/a.jpg". The caller's Image
     * is changed in place, since its URL is set to this key before any upload starts.
     */
    public UploadItem buildUploadItem(Image media, int mediaType, int mediaFileType, String directory) {
        UploadItem item = new UploadItem();
        item.media = media;
        String fileName = StringUtils.getFileName(media.path);
        // Without a usable name, the key uses the current time in milliseconds followed by a
        // random number from 0 to 9999 with no zero padding, so a random 7 adds one digit and 4321
        // adds four.
        if (StringUtils.isEmpty(fileName)) {
            StringBuilder sb = new StringBuilder();
            sb.append(System.currentTimeMillis());
            Random random = new Random();
            sb.append(random.nextInt(10000));
            fileName = sb.toString();
        }
        // Sub-directory chosen by the media type
        String typeDir;
        switch (MediaTypeMapper.toOrdinal(mediaType)) {
            case 0:
                typeDir = "av";
                break;
            case 1:
                typeDir = "bg";
                break;
            case 2:
                typeDir = "m";
                break;
            case 3:
                typeDir = "au";
                break;
            case 4:
                typeDir = "pt";
                break;
            case 5:
                typeDir = "fb";
                break;
            case 6:
                typeDir = "rf";
                break;
            default:
                typeDir = null;
                break;
        }
        // File extension chosen by the media file type
        String extension;
        switch (MediaTypeMapper.toOrdinal(mediaFileType)) {
            case 0:
                extension = ".jpg";
                break;
            case 1:
                extension = ".amr";
                break;
            case 2:
                extension = ".mp4";
                break;
            default:
                extension = null;
                break;
        }
        StringBuilder sb1 = new StringBuilder();
        sb1.append(directory).append("/").append(typeDir).append("/").append(fileName).append(extension);
        String filePath =  sb1.toString();
        item.media.setUrl(filePath);
        // url holds the remote key, while path holds the local source path.
        item.url = filePath;
        item.path = media.path;
        return item;
    }

    /**
     * Every element of models must be an Image because each one is cast, and the same type codes
     * and directory apply to all of them.
     */
    public void uploadMedia(List models, int mediaType, int mediaFileType, String directory, final UploadCallback callback) {
        // A null or empty list reports success at once, with no items.
        if (CollectionUtils.isEmpty(models)) {
            if (callback != null) {
                callback.onUploadSuccess(new ArrayList<UploadItem>());
            }
            return;
        }
        List<UploadItem> items = new ArrayList<>();

        int count = models.size();

        // Items are built in list order, so each item lines up by index with its source model.
        for (int i = 0; i < count; i++) {
            Image model = (Image) models.get(i);
            UploadItem item = buildUploadItem(model, mediaType, mediaFileType, directory);
            items.add(item);
        }

        CosUploader uploader = new CosUploader(items, callback);
        uploader.checkQueue();
    }

    /**
     * Behaves exactly like uploadMedia under another name.
     */
    public void uploadImages(List models, int mediaType, int mediaFileType, String directory, UploadCallback callback) {
        uploadMedia(models, mediaType, mediaFileType, directory, callback);
    }

    /**
     * Takes items whose url and path are already set, such as ones from buildUploadItem, and
     * starts the uploader with them; unlike uploadMedia, it has no early return for an empty list.
     */
    public void upload(List<UploadItem> items, final UploadCallback callback) {
        CosUploader uploader = new CosUploader(items, callback);
        uploader.checkQueue();
    }
}
