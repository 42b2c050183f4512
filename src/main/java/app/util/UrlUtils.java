/*
 * Helpers for HTTP and URL text: parsing a Content-Range value into three numbers, wrapping each
 * value of a single-value map in a one-element list, UTF-8 URL decoding, and encoding that splits
 * on spaces.
 */
package app.util;

import android.text.TextUtils;

import app.pay.AppHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UrlUtils {
    /**
     * 解析http header中的Content-Range值
     *
     * @param contentRangeFieldValue eg:Content-Range: bytes 0-400000/10214400
     * @return long[0]: startin, long[1]: endin, long[2]: totalin
     */


    public static long[] parseContentRange(String contentRangeFieldValue) {
        if (AppHelper.isEmpty(contentRangeFieldValue)) {
            return null;
        }
        int start, end, total;
        // Finds the last space, the first hyphen and the first slash; for "bytes
        // 0-400000/10214400" these are at 5, 7 and 14, which gives 0, 400000 and 10214400. Pieces
        // that are not numbers make parseLong throw NumberFormatException.
        start = contentRangeFieldValue.lastIndexOf(" ");
        end = contentRangeFieldValue.indexOf("-");
        total = contentRangeFieldValue.indexOf("/");
        if (start != -1 && end != -1 && total != -1) {
            long startin = Long.parseLong(contentRangeFieldValue.substring(start + 1, end));
            long endin = Long.parseLong(contentRangeFieldValue.substring(end + 1, total));
            long totalin = Long.parseLong(contentRangeFieldValue.substring(total + 1));

            return new long[]{startin, endin, totalin};
        }

        return null;

    }

    /**
     * 转换
     */
    public static Map<String, List<String>> toMultiValueMap(Map<String, String> singleMap
    ) {
        HashMap<String, List<String>> multiValueMap = new HashMap<String, List<String>>();

        for (Map.Entry<String, String> entry : singleMap.entrySet()) {
            // Each value becomes a one-element list under the same key; a null map throws
            // NullPointerException.
            List<String> list = new ArrayList<String>(1);
            list.add(entry.getValue());
            multiValueMap.put(entry.getKey(), list);
        }

        return multiValueMap;
    }


    public static String decodeUrl(String url) {
        String decode = null;
        try {
            // Uses form decoding, so '+' becomes a space; if UTF-8 is unsupported, the stack trace
            // is printed and null is returned.
            decode = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        return decode;
    }

    /**
     * 按空格分段编码，空格转为 %20，* 转为 %2A
     */


    //没有做任何合法性的验证
    public static String encodeUrl(String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return url;
            }
            StringBuilder builder = new StringBuilder();
            // A limit of -1 keeps trailing empty pieces, so each space marks a boundary: "a  b"
            // splits into a, an empty piece and b, and encodes to "a%20%20b".
            String[] arr = url.split(" ", -1);
            int length = arr.length;
            for (int i = 0; i < length; i++) {
                if (i == 0 && "".equals(arr[i])) {
                    builder.append("%20");
                } else if (length > 1 && i == length - 1 && "".equals(arr[i])) {
                    break;
                } else {
                    String content = URLEncoder.encode(arr[i], "UTF-8");
                    builder.append(content);
                    if (i != length - 1) {
                        builder.append("%20");
                    }

                }

            }
            // URLEncoder leaves '*' unchanged, so it is replaced with %2A here.
            return builder.toString().replaceAll("\\*", "%2A");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        return null;
    }

}
