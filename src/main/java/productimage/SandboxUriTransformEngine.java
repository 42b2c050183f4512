/*
 * Lets the picture picker turn a picked source path into a copy inside the app's sandbox.
 * SandboxTransformUtils makes the copy on the calling thread, and the result goes to the callback
 * keyed by the original srcPath.
 */
package productimage;

import android.content.Context;

import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

public class SandboxUriTransformEngine implements UriToFileTransformEngine
{
    @Override
    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call)
    {
        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
    }
}
