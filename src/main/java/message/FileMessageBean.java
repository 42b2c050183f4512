/*
 * Resolves where a sent or received file lives locally and sets the send and download status to
 * match. It looks first in the app's download directory, then, for the user's own messages only,
 * at the path the file element was sent from.
 */
package message;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMFileElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import java.io.File;

import fileutil.FileUtil;
import quote.FileQuoteBean;
import quote.QuoteBean;
import storage.AppContext;

public class FileMessageBean extends MessageBean {
  public V2TIMFileElem fileElem;
  public String localPath;

  @Override
  public void parseMessage(V2TIMMessage v2TIMMessage) {
    fileElem = v2TIMMessage.getFileElem();
    String filename;
    String uuid = fileElem.getUUID();
    if (TextUtils.isEmpty(uuid)) {
      // Without a UUID, the name gets the current time in milliseconds as a prefix, so the
      // computed path differs on each parse.
      filename = System.currentTimeMillis() + fileElem.getFileName();
    } else {
      filename = uuid;
    }
    String dir = AppContext.getRootDir() + "/file/download/";
    String localPath = dir + filename;
    // status 2: 已发送；downloadStatus 6: 已下载，5: 未下载
    if (FileUtil.exists(localPath)) {
      // A file found in the download directory counts as downloaded whoever sent it; the user's
      // own messages are also marked sent.
      if (isSelf()) {
        status = 2;
      }
      downloadStatus = 6;
    } else if (!isSelf()) {
      downloadStatus = 5;
    } else if (TextUtils.isEmpty(fileElem.getPath())) {
      downloadStatus = 5;
    } else {
      File file = new File(fileElem.getPath());
      if (file.exists()) {
        status = 2;
        downloadStatus = 6;
        // The local variable is overwritten so that the stored localPath points at the original
        // file rather than at the download directory.
        localPath = fileElem.getPath();
      } else {
        downloadStatus = 5;
      }
    }

    this.localPath = localPath;
    extra = TUIChatService.m.getString(2131952095);
  }

  @Override
  public Class<? extends QuoteBean> getQuoteBeanClass() {
    return FileQuoteBean.class;
  }

  @Override
  public String getDisplayString() {
    return extra;
  }

  public String getFileName() {
    if (fileElem != null) {
      return fileElem.getFileName();
    }
    return "";
  }
}
