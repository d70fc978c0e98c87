/*
 * Sends a multipart upload. performTransfer writes each form field and then each file, each part
 * led by the request's boundary bytes, then the closing bytes, and only afterwards reads the
 * response. File content is streamed in fixed-size chunks while the request's finishedBytes, the
 * progress callback and the state's gotData flag are updated. addHeaders declares the multipart
 * Content-Type with the request's boundary. A 200 or 206 reply passes the body to the
 * UploadRequest listener, and any other code ends the request with StopRequestException.
 */
package quadavia;

import android.content.Context;
import android.util.Pair;

import com.anbase.downup.ConnectionBuilder;
import com.anbase.downup.FLog;
import com.anbase.downup.StreamUtils;
import com.anbase.downup.TransConnection;
import com.anbase.downup.trans.TransInfo;
import com.anbase.downup.trans.TransRequest;
import com.anbase.downup.trans.TransThread;
import com.anbase.downup.uploads.FileWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;

/**
 * 文件上传传输调度
 */
public class UploadTask extends TransThread {
	/**
	 * This is the read chunk size: at most 4096 bytes per read, so a 10,000-byte file takes at
	 * least three reads (4096, 4096, 1808).
	 */
	public final static int BUFFER_SIZE = 4096;

	public UploadTask(Context context, TransInfo state,
					  TransRequest request) {
		super(context, state, request);
	}

	/**
	 * Writes nothing when there are no form fields. Otherwise each field's bytes from
	 * buildFieldBytes follow one copy of the boundary.
	 */
	public final void writeFields(OutputStream out) throws IOException {
		List<Pair<String, String>> fields = request.getFormFields();
		byte[] boundary = request.boundaryBytes;
		if (!fields.isEmpty()) {
			for (Pair<String, String> field : fields) {
				out.write(boundary, 0, boundary.length);
				byte[] buffer = request.buildFieldBytes(field.first, field.second);
				out.write(buffer, 0, buffer.length);
			}
		}
	}

	/**
	 * Any exception from close is swallowed, so closing in a finally block cannot replace an
	 * exception thrown by the copy loop.
	 */
	public final void closeQuietly(InputStream inputStream) {
		if (inputStream != null) {
			try {
				inputStream.close();
			} catch (Exception e) {
			}
		}
	}

	public final void writeFiles(OutputStream out, State state,
			Progress progress) throws IOException, StopRequestException {
		TransRequest req = request;
		List<FileWrapper> files = req.files;
		byte[] boundary = req.boundaryBytes;
		// The total counts only file content from getLength, not boundaries or part headers, so
		// progress is measured against payload bytes.
		long totalLen = computeTotalSize(files);
		request.totalBytes = totalLen;
		request.totalBytes = totalLen;
		FileWrapper fileItem;
		for (Iterator<FileWrapper> itr = files.iterator(); itr.hasNext();) {
			fileItem = itr.next();
			out.write(boundary, 0, boundary.length);
			byte[] headBytes = fileItem.getHeaderBytes();
			out.write(headBytes, 0, headBytes.length);
			InputStream in = fileItem.getInputStream();
			byte[] buffer = new byte[BUFFER_SIZE];
			try {
				int readNum = 0;
				// The loop ends once read returns zero or -1. Each chunk is written with the count
				// actually read, not the full buffer size.
				while ((readNum = in.read(buffer, 0, buffer.length)) > 0) {
					out.write(buffer, 0, readNum);
					// finishedBytes accumulates across all files; for example, after a 3000-byte
					// file and 1000 bytes of the next one it holds 4000.
					long finished = request.finishedBytes;
					finished += readNum;
					request.finishedBytes = finished;
					updateProgress(request, progress);
					if (readNum > 0) {
						state.gotData = true;
					}
					FLog.debug("TransManager", "upload " + request.finishedBytes
							+ " for " + request.url);
					// Runs after every chunk. If it throws, the finally block still closes the
					// file stream.
					checkStopped();
				}
			} finally {
				closeQuietly(in);
			}
		}
	}

	@Override
	public void performTransfer(State state,
			Progress progress, TransConnection connection)
			throws StopRequestException, IOException, RetryException {
		// The fields, files and closing bytes are all written before handleResponse reads the
		// response code, so the body is complete before the reply is examined.
		OutputStream out = connection.getOutputStream();
		writeFields(out);
		writeFiles(out, state, progress);
		byte[] endBytes = request.getEndBytes();
		out.write(endBytes, 0, endBytes.length);
		handleResponse(connection);
	}

	public final void handleResponse(TransConnection connection) throws IOException,
			StopRequestException {
		int respCode = connection.getResponseCode();
		switch (respCode) {
		// A 206 reply is treated like 200. The cast requires the request to be an UploadRequest,
		// and the body is read only when a listener is set.
		case 206:
		case 200:
			UploadRequest requestCast = (UploadRequest) request;
			if (requestCast.listener != null) {
				String result = StreamUtils.readString(connection
						.getInputStream());
				requestCast.listener.onResult(result);
			}
			break;
		default:
			// For example, a 500 reply throws StopRequestException(500, "http error 500").
			String errmsg = "http error " + respCode;
			throw new StopRequestException(respCode, errmsg);
		}
	}

	/**
	 * Sums getLength over all files: an empty list gives 0, and files of 1000 and 2500 bytes give
	 * 3500.
	 */
	public final long computeTotalSize(List<FileWrapper> files) {
		long totalLen = 0;
		for (Iterator<FileWrapper> itr = files.iterator(); itr.hasNext();) {
			FileWrapper fileItem = itr.next();
			totalLen += fileItem.getLength();
		}
		return totalLen;
	}

	@Override
	public void addHeaders(Progress progress,
			ConnectionBuilder connection)
			throws UnsupportedEncodingException {
		// Keep-Alive is requested only when the request carries at least one file; a request with
		// fields only asks for the connection to be closed.
		if (connection.getRequest().files.size() < 1) {
			connection.setHeader("Connection", "close");
		} else {
			connection.setHeader("Connection", "Keep-Alive");
		}
		connection.setHeader("ENCTYPE", "multipart/form-data");
		// The boundary named here must match the boundaryBytes that separate the parts in the
		// body, or the server cannot split them.
		connection.setHeader("Content-Type", "multipart/form-data; boundary="
				+ request.boundary);
	}
}
