/*
 * Lets the user take a photo or pick one from the gallery, then returns the image file's absolute
 * path to the caller. For the camera, the target file path is stored before the camera starts. For
 * the gallery, the returned URI is turned into a path by getPath. onActivityResult checks that the
 * file exists before it sets RESULT_OK and finishes. On cancel or a bad path the screen stays
 * open.
 */
package com.brirelix.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import com.brirelix.R;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.CommonTools;

import java.io.File;

/**
 * 选择图片：拍照或从相册选择，以 "photo_path" 返回图片文件路径（RentalHousesActivity 请求码 3）
 */
public class SelectPicActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * The request codes only tell the two results apart inside onActivityResult.
	 */
	private static final int TAKE_PHOTO = 1;
	private static final int PICK_PHOTO = 2;
	private Button btn_take_photo, btn_pick_photo, btn_cancel;
	/**
	 * Set before the camera launches so onActivityResult can find the file the camera wrote. For a
	 * gallery pick it is replaced by the resolved path.
	 */
	private String photoPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_pic);
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		btn_take_photo = (Button) findViewById(R.id.btn_take_photo);
		btn_pick_photo = (Button) findViewById(R.id.btn_pick_photo);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
	}

	@Override
	protected void initView() {
		btn_take_photo.setOnClickListener(this);
		btn_pick_photo.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_take_photo:
			// 相机把照片写进这个文件
			File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
			photoPath = file.getAbsolutePath();
			Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// With EXTRA_OUTPUT set, the camera saves the full image to that file and the result
			// Intent may carry no data. That is why the path comes from the field, not the Intent.
			camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
			startActivityForResult(camera, TAKE_PHOTO);
			break;
		case R.id.btn_pick_photo:
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
			break;
		// Covers the cancel button and any other view that shares this listener.
		default:
			finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// On cancel nothing is set and the screen does not finish, so the user can choose again.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == PICK_PHOTO) {
			photoPath = data == null ? null : getPath(data.getData());
		}
		// Catches both a gallery URI that could not be resolved and a camera result that left no
		// file behind.
		if (photoPath == null || !new File(photoPath).exists()) {
			CommonTools.showShortToast(this, "选择图片文件不正确");
			return;
		}
		Intent result = new Intent();
		result.putExtra("photo_path", photoPath);
		setResult(RESULT_OK, result);
		finish();
	}

	/** 把相册返回的uri转成文件路径 */
	private String getPath(Uri uri) {
		if (uri == null) {
			return null;
		}
		// A file: URI already carries the path.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		// For a content URI, the path is read from the DATA column of the first row. A null or
		// empty cursor leaves the result null.
		Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			cursor.close();
		}
		return path;
	}
}
