/*
 * Prepares photos for upload to a Qiniu storage server. A photo comes from the camera or from a
 * square crop. Its file path is resolved, then it is decoded at a reduced sample size, turned
 * upright from its EXIF orientation and saved as a small JPEG. The upload methods share one lazily
 * created UploadManager and return the keys they assign.
 */
package cn.belvabex.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import cn.belvabex.App;
import cn.belvabex.R;

public class ImageUtil {

	/**
	 * Built on the first upload from the server_url resource and reused by every later upload.
	 */
	private static UploadManager uploadManager;

	/**
	 * Returns the smaller of the rounded height and width ratios, or 1 when the image already
	 * fits; e.g. 4000x3000 against 1280x1024 gives round(3.125)=3 and round(2.93)=3, so 3.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	/**
	 * Returns a rotated copy and recycles the source, or on OutOfMemoryError returns the source
	 * unrotated; callers must use only the returned bitmap afterwards.
	 */
	public static Bitmap rotateBitmap(Bitmap source, int angle) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		Bitmap target = null;
		try {
			target = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
		} catch (OutOfMemoryError e) {

		}
		if (target == null) target = source;
		// createBitmap may hand back the source itself, which must then not be recycled.
		if (source != target) {
			source.recycle();
		}
		return target;
	}

	/**
	 * Decodes in two passes: the first reads only the image bounds, and the second decodes with
	 * the sample size chosen for a 1280x1024 target.
	 */
	public static Bitmap decodeSampledBitmap(String src) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(src, options);
		options.inSampleSize = calculateInSampleSize(options, 1280, 1024);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(src, options);
	}

	/**
	 * Creates an empty, timestamp-named JPEG in external storage and starts the camera with it as
	 * output under request code 2002; the returned Uri locates the photo afterwards.
	 */
	public static Uri capturePhoto(Activity activity) {
		Uri takePhotoUri;
		Calendar c = Calendar.getInstance();
		File root = new File(Environment.getExternalStorageDirectory() + "");
		File file = new File(root, c.getTimeInMillis() + ".jpg");
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			file.delete();
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		takePhotoUri = Uri.fromFile(file);
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri);
		// 拍照请求码
		activity.startActivityForResult(intent, 2002);
		return takePhotoUri;
	}

	public static File getStorageDir() {
		File dir = new File(Environment.getExternalStorageDirectory(), "");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 * Returns null when the crop result carries no data.
	 */
	public static String compressCroppedImage(Activity activity, Intent data) {
		String path = null;
		if (data != null) {
			Uri uri = Crop.getOutput(data);
			path = compressImage(activity, getPathFromUri(activity, uri));
		}
		return path;
	}

	/**
	 * Without a cursor the Uri's own path is used; otherwise the DATA column of the first row is
	 * used.
	 */
	public static String getPathFromUri(Activity activity, Uri uri) {
		ContentResolver resolver = activity.getContentResolver();
		Cursor cursor = resolver.query(uri, null, null, null, null);
		String path = "";
		if (cursor == null) {
			path = uri.getPath();
		} else {
			cursor.moveToFirst();
			int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
			path = cursor.getString(index);
			cursor.close();
		}
		return path;
	}

	public static String compressImage(Activity activity, String path) {
		File f = new File(path);
		// The orientation is read from the file before decoding, since the decoded bitmap does not
		// carry it.
		int degree = getExifRotation(path);
		Bitmap originPhoto = decodeSampledBitmap(path);
		originPhoto = rotateBitmap(originPhoto, degree);
		// The copy goes to the storage directory as small_ plus the original name, at JPEG quality
		// 40.
		path = getStorageDir() + "/small_" + f.getName();
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(new File(path));
			originPhoto.compress(Bitmap.CompressFormat.JPEG, 40, fileOutputStream);
			fileOutputStream.close();
		} catch (IOException e) {
			// The small copy can't be written: the original is used as it is.
			e.printStackTrace();
			path = f.getPath();
		}
		originPhoto.recycle();
		return path;
	}

	/**
	 * Starts one upload under a key built from the current time and returns that key; the outcome
	 * reaches uploadHandler.
	 */
	public static String uploadFile(String file, UpCompletionHandler uploadHandler) {
		Date now = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("");
		String nowTime = dateFormat.format(now);
		String key = KeyUtil.makeKey(nowTime);
		if (uploadManager == null) {
			uploadManager = new UploadManager(new Configuration.Builder().zone(new Zone(
					new ServiceAddress(App.getInstance().getString(R.string.server_url)), null)).build());
		}
		String token = App.getInstance().getString(R.string.upload_token);
		uploadManager.put(file, key, token, uploadHandler, null);
		return key;
	}

	public static List<String> compressImages(Activity activity, List<String> pathList) {
		List<String> compressPathList = new ArrayList<>();
		for (String path : pathList) {
			compressPathList.add(compressImage(activity, path));
		}
		return compressPathList;
	}

	/**
	 * Uploads each file with the same handler and returns the keys in input order.
	 */
	public static List<String> uploadFiles(List<String> fileList, UpCompletionHandler uploadHandler) {
		List<String> keyList = new ArrayList<>();
		Date now = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("");
		for (int i = 0; i < fileList.size(); i++) {
			String nowTime = dateFormat.format(now);
			// The index and a random number are appended because every file shares the one
			// timestamp taken before the loop.
			String key = KeyUtil.makeKey(nowTime) + String.valueOf(i) + String.valueOf(com.litesuits.common.utils.RandomUtil.getRandom(100));
			if (uploadManager == null) {
				uploadManager = new UploadManager(new Configuration.Builder().zone(new Zone(
					new ServiceAddress(App.getInstance().getString(R.string.server_url)), null)).build());
			}
			String file = fileList.get(i);
			String token = App.getInstance().getString(R.string.upload_token);
			uploadManager.put(file, key, token, uploadHandler, null);
			keyList.add(key);
		}
		return keyList;
	}

	/**
	 * Only the three pure rotations map to degrees; flipped or transposed orientations, a missing
	 * tag and read failures all give 0.
	 */
	public static int getExifRotation(String path) {
		int rotation = 0;
		try {
			ExifInterface exif = new ExifInterface(path);
			int rotationInt = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (rotationInt) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotation = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					rotation = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					rotation = 270;
					break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return rotation;
	}

	/**
	 * Starts a square crop that writes to a new timestamp-named file in external storage; the
	 * result returns to the activity.
	 */
	public static void cropImage(Activity activity, Uri uri) {
		Calendar c = Calendar.getInstance();
		File root = new File(Environment.getExternalStorageDirectory(), c.getTimeInMillis() + ".jpg");
		Uri outUri = Uri.fromFile(root);
		new Crop(uri).output(outUri).asSquare().start(activity);
	}
}
