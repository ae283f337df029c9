/*
 * Writes $data into a new application/json document named $fileName inside a folder given by the
 * tree URI in $treeUriString. It resolves the target document from that URI, queries its MIME
 * type, and only when the type marks a directory creates the child and streams the bytes into it.
 * A non-directory target, a failed query, a failed creation or a null stream each end quietly with
 * Unit, while exceptions from reading the tree ID or from writing escape through rethrow.
 */
package app.flow6;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import androidx.appcompat.widget.b3_2;

import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.ui9.CloseableUtils;

public final class WriteBytesToDocumentCoroutine extends SuspendLambda implements Function2 {
	public final byte[] $data;
	public final String $fileName;
	public final String $treeUriString;
	public final ImageFileStore this$0;

	public WriteBytesToDocumentCoroutine(ImageFileStore imageFileStore, String str, String str2, byte[] bArr, Continuation continuation) {
		super(2, continuation);
		this.this$0 = imageFileStore;
		this.$treeUriString = str;
		this.$fileName = str2;
		this.$data = bArr;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return new WriteBytesToDocumentCoroutine(this.this$0, this.$treeUriString, this.$fileName, this.$data, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((WriteBytesToDocumentCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		try {
			CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(obj);
			ImageFileStore store = this.this$0;
			Context context = store.context;
			Uri treeUri = Uri.parse(this.$treeUriString);
			Intrinsics.checkNotNullExpressionValue(treeUri, "parse(this)");
			// getTreeDocumentId throws IllegalArgumentException when the URI is not a tree URI,
			// and that propagates.
			String treeDocumentId = DocumentsContract.getTreeDocumentId(treeUri);
			// A tree URI that also names a document points at that document; a bare tree URI
			// points at the tree's root.
			String documentId = DocumentsContract.isDocumentUri(context, treeUri) ? DocumentsContract.getDocumentId(treeUri) : treeDocumentId;
			Cursor cursor = null;
			b3_2 directory = new b3_2((b3_2) null, context, DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId));
			Context directoryContext = (Context) directory.c;
			Uri directoryUri = (Uri) directory.e;
			ContentResolver contentResolver = directoryContext.getContentResolver();
			// Look up the MIME type of the picked document to see whether it is a directory.
			String mimeType;
			try {
				// Only the mime_type column is requested, so column 0 is that value; a null cursor
				// fails on moveToFirst and lands in the catch below.
				cursor = contentResolver.query(directoryUri, new String[]{"mime_type"}, null, null, null);
				if (cursor.moveToFirst() && !cursor.isNull(0)) {
					mimeType = cursor.getString(0);
				} else {
					mimeType = null;
				}
			} catch (Exception e) {
				Log.w("DocumentFile", "Failed query: " + e);
				mimeType = null;
			} finally {
				AutoCloseable closeable = cursor;
				if (closeable != null) {
					try {
						closeable.close();
					} catch (RuntimeException e) {
						throw e;
					} catch (Exception e) {
						// Closing errors are ignored.
					}
				}
			}
			// vnd.android.document/directory is the platform's directory type; anything else, null
			// included, skips creation and writing entirely.
			if ("vnd.android.document/directory".equals(mimeType)) {
				String fileName = this.$fileName;
				Context createContext = (Context) directory.c;
				Uri parentUri = (Uri) directory.e;
				Uri createdUri = null;
				try {
					// The child always gets the application/json type, whatever extension fileName
					// carries.
					createdUri = DocumentsContract.createDocument(createContext.getContentResolver(), parentUri, "application/json", fileName);
				} catch (Exception e) {
					// A failed creation leaves nothing to write.
				}
				b3_2 createdDocument;
				if (createdUri != null) {
					createdDocument = new b3_2(directory, (Context) directory.c, createdUri);
				} else {
					createdDocument = null;
				}
				if (createdDocument != null) {
					Uri documentUri = createdDocument.x();
					if (documentUri != null) {
						byte[] data = this.$data;
						// The stream is opened through the store's own context; a null stream
						// means nothing is written and no error is raised.
						OutputStream outputStream = store.context.getContentResolver().openOutputStream(documentUri);
						if (outputStream != null) {
							try {
								outputStream.write(data);
							} catch (Throwable th) {
								try {
									throw th;
								} finally {
									// The stream is closed with the write failure attached before
									// the original throwable continues.
									CloseableUtils.closeFinally(outputStream, th);
								}
							}
							CloseableUtils.closeFinally(outputStream, null);
						}
					}
				}
			}
			return Unit.INSTANCE;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
