package com.MiveTec.Tube.Browser;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class FileUtil {
	
	/**
	 * Gives the file path behind a picked Uri, or "" when it has none.
	 */
	public static String convertUriToFilePath(final Context context, final Uri uri) {
		String path = null;
		if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
			path = uri.getPath();
		} else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
			if (DocumentsContract.isDocumentUri(context, uri) && "com.android.providers.media.documents".equals(uri.getAuthority())) {
				// A media document id reads "image:12": the row with _id 12 in that media table.
				final String[] split = DocumentsContract.getDocumentId(uri).split(":");
				path = getDataColumn(context, MediaStore.Files.getContentUri("external"), "_id=?", new String[] {split[1]});
			} else {
				path = getDataColumn(context, uri, null, null);
			}
		}
		return path == null ? "" : path;
	}
	
	private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		final String column = MediaStore.MediaColumns.DATA;
		try (Cursor cursor = context.getContentResolver().query(uri, new String[] {column}, selection, selectionArgs, null)) {
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow(column));
			}
		} catch (Exception e) {
		}
		return null;
	}
	
	/**
	 * Decodes the image at _path, halving its size while both sides stay at least _reqWidth by
	 * _reqHeight.
	 */
	public static Bitmap decodeSampleBitmapFromPath(String _path, int _reqWidth, int _reqHeight) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(_path, options);
		int inSampleSize = 1;
		while (options.outWidth / (inSampleSize * 2) >= _reqWidth && options.outHeight / (inSampleSize * 2) >= _reqHeight) {
			inSampleSize *= 2;
		}
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(_path, options);
	}
}
