/*
 * Builds an upload transfer request. Files are queued into the inherited files list, and an
 * optional ResultListener receives the server's response text, which UploadTask hands over only
 * for 200 and 206 replies.
 */
package quadavia;

import android.content.Context;

import com.anbase.downup.trans.TransRequest;
import com.anbase.downup.uploads.FileWrapper;

/**
 * For constructing request for uploading file
 */
public class UploadRequest extends TransRequest {
	public interface ResultListener {
		public void onResult(String result);
	}

	public ResultListener listener;

	public UploadRequest(Context context, String url) {
		// 1 is the upload transfer type
		super(context, url, 1);
	}

	public void addFile(String filekey, String filename, String path,
			String mimeType) {
		// FileWrapper takes the path before the filename, the reverse of this method's parameter
		// order, so keep the swap when editing either side.
		FileWrapper file = new FileWrapper(filekey, path, filename, mimeType);
		files.add(file);
	}

	public void setListener(ResultListener listener) {
		this.listener = listener;
	}
}
