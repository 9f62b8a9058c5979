/*
 * Records microphone audio as AMR-NB into a fixed file under the myvoice folder of external
 * storage, which the constructor creates. start makes a fresh MediaRecorder and stop releases it;
 * the recorder field is non-null only while a recording runs, which is also what getAmplitude
 * checks.
 */
package com.brirelix.utils;

import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;

/**
 * 录音：AMR格式保存到 外部存储/myvoice/<name>.amr
 */
public class MyRecorder {
	private MediaRecorder recorder;
	private String path;

	public MyRecorder(String name) {
		File dir = new File(Environment.getExternalStorageDirectory(), "myvoice");
		dir.mkdirs();
		path = new File(dir, name + ".amr").getAbsolutePath();
	}

	public void start() {
		recorder = new MediaRecorder();
		try {
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(path);
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			e.printStackTrace();
			recorder.release();
			recorder = null;
		}
	}

	public void stop() {
		// The field is cleared before stopping, so getAmplitude returns 0 from then on; a failing
		// stop is logged, and release still runs.
		MediaRecorder r = recorder;
		recorder = null;
		if (r != null) {
			try {
				r.stop();
			} catch (Exception e) {
				e.printStackTrace();
			}
			r.release();
		}
	}

	/** 最近一次的最大振幅，未录音时为0 */
	public double getAmplitude() {
		MediaRecorder r = recorder;
		return r == null ? 0 : r.getMaxAmplitude();
	}
}
