/*
 * Records a voice clip while a button is held, lets the user replay it, then submits it in two
 * steps: a file upload of the clip, then a feedback request that carries the audio field from the
 * upload reply. Recording state lives in static fields (RECODE_STATE, recodeTime, voiceValue) that
 * the UI thread writes and a timing thread polls every 200 ms. That thread changes the dialog's
 * seconds label and volume image only by posting to a Handler, so those updates run on the UI
 * thread. Upload callbacks are likewise turned into messages for the handler field, which starts
 * the feedback request in TJTask. TJTask's reply decides whether the user sees a success or a
 * retry dialog, and both dialogs can reset the layout to the recording panel.
 */
package com.brirelix.ui2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.brirelix.R;
import com.brirelix.ui.LoginActivity;
import com.brirelix.ui.NearbyActivity3;
import com.brirelix.utils.MyRecorder;
import com.brirelix.utils.UploadUtil;
import com.squareup.otto.Bus;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 录音activity
 */

public class LuYinActivity extends Activity implements UploadUtil.OnUploadProcessListener{
	
	public static final int	TO_SELECT_PHOTO = 3;
	
	private final static int LOAD_PROGRESS = 0;
	private final static int CLOSE_PROGRESS = 1;

	/** 上传文件 */
	protected static final int TO_UPLOAD_FILE = 1;
	/** 上传文件响应 */
	protected static final int UPLOAD_FILE_DONE = 2;
	/** 上传初始化 */
	private static final int UPLOAD_INIT_PROCESS = 4;
	/** 上传中 */
	private static final int UPLOAD_IN_PROCESS = 5;
	
	
	/**
	 * Latest amplitude read from the recorder by the timing thread; setDialogImage maps it to one
	 * of seven images, and it is reset to 0.0 whenever recording stops.
	 */
	private static double voiceValue = 0.0;
	/**
	 * Sent as the sourcetype query value of the feedback request; log1 and log2 are copied into
	 * the two text labels in onCreate.
	 */
	public static String sourcetype="1";
	public static String log1="详细发布您的需求";
	public static String log2="";
	
	private Dialog dialog; /**记录画面弹出框*/
	private ImageButton dialog_image;
	private TextView dialog_tv;

	private EditText tel;
	private LinearLayout tijiaoLayout;
	private LinearLayout telLayout;
	private ImageView anzhushuohua;
	private TextView textView1;
	private TextView textView2;
	private ImageView imageView2;

	RelativeLayout chongting;
	LinearLayout luyin;
	Button tijiao;
	Button quxiaotijiao;

	private MediaPlayer media;

	/**
	 * True between starting playback and its completion or a second click; each click uses it to
	 * choose between starting and stopping playback.
	 */
	private static boolean playState = false;
	private Handler iHandler;

	/**
	 * MAX_TIME is in seconds and is compared against recodeTime, so 60 means about 300 passes of
	 * the 200 ms loop; a value of 0 turns the limit off.
	 */
	private static int MAX_TIME = 60;    // 最长录音时间 
	private static int MIX_TIME = 1;     // 最短录音时间
	private static int RECORD_NO = 0;    // 不在录音
	private static int RECORD_ING = 1;   // 正在录音
	private static int RECODE_ED = 2;    // 完成录音

	/**
	 * Holds one of RECORD_NO, RECORD_ING or RECODE_ED; it is static and read by the timing thread,
	 * whose loop runs only while it equals RECORD_ING, so setting it to RECODE_ED is what ends
	 * that thread.
	 */
	private static int RECODE_STATE = 0; // 录音的状态
	
	private Thread timeThread;

	
	/**
	 * Seconds since recording began, in 0.2 steps, written by the timing thread and shown as whole
	 * seconds by its handler.
	 */
	private static float recodeTime = 0.0f; //录音时长
	private MyRecorder recorder;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.luyin);
		// Must run before any touch can start the timer, since the TimerTask posts to iHandler.
		addMessageHandler();      //设置消息处理器
		
		tel = (EditText) findViewById(R.id.tel);
		tijiaoLayout=(LinearLayout) findViewById(R.id.tiaojiaoLayout);
		telLayout=(LinearLayout) findViewById(R.id.telLayout);
		anzhushuohua = (ImageView) findViewById(R.id.anzhushuohua);
		textView1 = (TextView) findViewById(R.id.textView1);
		textView2 = (TextView) findViewById(R.id.textView2);
		textView1.setText(log1);
		textView2.setText(log2);
		
		chongting = (RelativeLayout) findViewById(R.id.chongting);
		imageView2 = (ImageView) findViewById(R.id.imageView2);
		tijiao = (Button) findViewById(R.id.tijiao);
		quxiaotijiao = (Button) findViewById(R.id.quxiaotijiao);
		luyin = (LinearLayout) findViewById(R.id.luyin);
		dialog_image = (ImageButton) findViewById(R.id.talk_log);
		
		
		// Absolute path of the clip, read by toUploadFile; the replay listener builds the same
		// path from the storage directory on its own.
		FileName = Environment.getExternalStorageDirectory().getAbsolutePath();
		FileName += "/myvoice/voice.amr";   //设置文件的路径
		
		
		anzhushuohua.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				// Pressing starts the recorder and the one-second image timer; releasing stops
				// both and swaps the recording panel for the replay and submit panels.
				if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {

					v.setBackgroundResource(R.drawable.anzhushuohua1);
					start();
					startTimer();     //开始计时
				} else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {

					v.setBackgroundResource(R.drawable.anzhushuohua);
					stop();
					closeTimer();
					luyin.setVisibility(View.GONE);
					chongting.setVisibility(View.VISIBLE);
					tijiaoLayout.setVisibility(View.VISIBLE);
					// Both branches show the phone row; only a logged-in user gets it prefilled
					// with the stored mobile number, and a guest's typed number is what the guest
					// feedback request sends.
					if(LoginActivity.ISLOGIN){
						telLayout.setVisibility(View.VISIBLE);
						tel.setText(LoginActivity.userInfo.getMobilePhone());
					}else{
						telLayout.setVisibility(View.VISIBLE);
					}
				}
				return true;
			}
		});

		imageView2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				//播放
				imageView2.setBackgroundResource(R.drawable.chongting2);

				// Not playing: start a new player on the recorded file with a completion listener
				// that clears the flag, releases the player and restores the image. Playing: stop
				// it and clear the flag.
				if (!playState) {
					
					media = new MediaPlayer();
					File file = new File(Environment.getExternalStorageDirectory(),"myvoice/voice.amr");
					try {
						media.setDataSource(file.getAbsolutePath());
						media.prepare();
						media.start();
						playState = true;
						
						media.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								if (playState) {
									playState = false;
								}
								System.out.println(2);
								Log.d("done", "完成播放");
								stopplay();
								imageView2.setBackgroundResource(R.drawable.chongting);
								imageView2.setClickable(true);
							}
						});
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (SecurityException e) {
						e.printStackTrace();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}

				} else {

					if (media.isPlaying()) {
						media.stop();
						playState = false;
					} else {
						playState = false;
					}
				}
				// The button ignores further clicks from here until the completion listener makes
				// it clickable again.
				imageView2.setClickable(false);

			}
		});
		//录音完成后的提交
		tijiao.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Only posts a message; the handler picks the identifier and starts the upload.
				handler.sendEmptyMessage(TO_UPLOAD_FILE);     //上传文件
			}
		});
		//取消提交
		quxiaotijiao.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {  //点击后返回首页
				// Closes the screen without uploading anything.
				LuYinActivity.this.finish();
				LuYinActivity.this.onDestroy();
			}
		});

	}

	private void addMessageHandler() {
		// Handles the once-per-second message from startTimer's TimerTask, which runs on the
		// Timer's own thread and so cannot touch views itself; only what == 0 is acted on.
		iHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					System.out.println(msg.arg1);           //记录次数
					setDialogImage();
					break;
				}
				super.handleMessage(msg);
			}
		};
	}

	/**
	 * 开始计时
	 */
	private TimerTask timerTask = null;
	private Timer timer = null;
	private int mTimerId = 1;
	/**
	 * The null check keeps a second press from scheduling a second timer; closeTimer clears both
	 * fields so the next press builds a fresh Timer, since a cancelled Timer cannot be scheduled
	 * again.
	 */
	private void startTimer() {
		//如果由于上一层调closeTimer清除TimerTask，或初始化时的null，则重新构造TimerTask
		if (timerTask == null) {
			timerTask = new TimerTask() {
				@Override
				public void run() {
					Message msg = new Message();
					msg.what = 0;
					// Tick count that iHandler only prints; it starts at 1 for the first recording
					// and at 0 after closeTimer resets it, e.g. ticks 0, 1, 2 on a second
					// recording.
					msg.arg1 = mTimerId++;
					iHandler.sendMessage(msg);  //在主线程中更新UI,置语音图片
				}
			};
			timer = new Timer();
			timer.schedule(timerTask, 1000, 1000);   //延时1s发定时消息,之后定时1s
		}
	}
	
	private void closeTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask = null;
		}
		mTimerId = 0;
		iHandler.sendEmptyMessage(CLOSE_PROGRESS);
	}

	/**
	 * 开始录音
	 */
	public void start() {
		System.out.println("开始录音");
		
		// Hides whatever ImageButton dialog_image holds at this point (the layout's own button
		// before the first recording) before showVoiceDialog points it at the new dialog's button.
		dialog_image.setVisibility(View.INVISIBLE);
		// Guards against starting a second recorder while one runs; after stop() the state is
		// RECODE_ED, so a new press records again with a fresh MyRecorder.
		if (RECODE_STATE != RECORD_ING) {   //不在录音状态
			//开始录音
			recorder = new MyRecorder("voice");
			
			// The state must be RECORD_ING before the timing thread starts, or its while loop
			// would exit at once.
			RECODE_STATE = RECORD_ING;		// 设置状态为正在录音 		
			//根据音量的不同显示不同的圆圈
			showVoiceDialog();   //显示图片
			recorder.start();	// 开始录音
			myThread();            //计时线程
		}
	}

	/**
	 * Created while the activity is constructed on the main thread, so every message it handles,
	 * including those posted from the upload callbacks, runs on the UI thread.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case TO_UPLOAD_FILE:    //可以上传
				// The upload's identifier is the logged-in user's, or a fixed value for guests.
				if(LoginActivity.ISLOGIN){
					toUploadFile(LoginActivity.userInfo.getIdentifier());
				}else{
					toUploadFile("0123");
				}
				break;
			// Progress messages are received but change nothing on screen.
			case UPLOAD_INIT_PROCESS:

				break;
			case UPLOAD_IN_PROCESS:

				break;
			case UPLOAD_FILE_DONE:
				String result = msg.obj.toString();
				System.out.println(result);             //返回结果
				// Any reply text containing "true" counts as a successful upload; the reply is
				// then parsed as JSON and its audio field goes into the feedback request, with the
				// user's id, name and phone when logged in, or userid -1, an empty name and the
				// URI-encoded phone field otherwise. Any other reply ends here with no message to
				// the user.
				if(result.indexOf("true")!=-1){
					if(LoginActivity.ISLOGIN){
						new TJTask().execute("http://www.app.example/MobileAPI/FeedBackSave?userid="+LoginActivity.userInfo.getIdentifier()+"&sourcetype="+sourcetype+"&feedtype=安卓&audio="+JSON.parseObject(result).getString("audio")+"&Name="+LoginActivity.userInfo.getUserName()+"&Telphone="+LoginActivity.userInfo.getMobilePhone()); 
					}else{
						new TJTask().execute("http://www.app.example/MobileAPI/FeedBackSave?userid=-1&sourcetype="+sourcetype+"&feedtype=安卓&audio="+JSON.parseObject(result).getString("audio")+"&Name=&Telphone="+Uri.encode(tel.getText().toString().trim())); 
					}
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Runs on timeThread; its inner handler is created with this Runnable during activity
	 * construction, so it belongs to the main thread and is where the dialog views are updated.
	 */
	private  Runnable ImageThread = new Runnable()
	{ 
//----------------------------------------------------------------------		
		Handler handler = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {

				case 16:  //达到最长录音时间，结束录音
					// Rechecked because message 16 can be queued many times before the first one
					// is handled; only the first stops the recorder.
					if (RECODE_STATE == RECORD_ING) 
					{
						RECODE_STATE = RECODE_ED;
						if(dialog.isShowing()){
							dialog.dismiss();   //消失
						} 
						recorder.stop();		                    // 停止录音
						voiceValue = 0.0;
					}
					break;
				case 17:           //未满时继续录音
					// Truncates to whole seconds, e.g. a recodeTime of 2.8 shows "2 秒".
					int result = (int) recodeTime;
					dialog_tv.setText(result+" 秒");

					setDialogImage();      //根据分贝显示不同的图片：1-7
					break;
				default:
					break;
				}



			}

		};
//----------------------------------------------------------------		
		public void run() 
		{ 

			recodeTime = 0.0f;  //秒
			while (RECODE_STATE == RECORD_ING)   //正在录音状态下
			{ 
				// Once the limit is reached, continue skips the sleep, so message 16 is posted on
				// each pass until the main thread sets RECODE_ED and the loop ends.
				if (recodeTime >= MAX_TIME && MAX_TIME != 0)     //达到最长录音时间，结束录音
				{       

					handler.sendEmptyMessage(16);
					continue;

				}								
				try {
					Thread.sleep(200);      //延时
					recodeTime += 0.2;      //记录每次的时间
					// The user may release the button during the sleep; this recheck avoids
					// reading the amplitude after stop() has stopped the recorder.
					if (RECODE_STATE == RECORD_ING) 
					{ 
						voiceValue = recorder.getAmplitude();  //返回录音的最大幅度

						handler.sendEmptyMessage(17);
					}
				} catch (InterruptedException e) 
				{ 
					e.printStackTrace(); 
				} 
			} 

		}

	}; 
	private void myThread(){
		// A new thread for each recording; it ends by itself when RECODE_STATE leaves RECORD_ING.
		timeThread = new Thread(ImageThread); 
		timeThread.start();
	}
	/**
	 * 显示录音时的音量
	 */
	private void showVoiceDialog(){

		// Builds a fresh full-screen, untitled dialog for each recording and repoints dialog_image
		// and dialog_tv at its views, which the timer and timing handlers then update.
		dialog = new Dialog(this,R.style.DialogStyle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.setContentView(R.layout.talk_layout);

		dialog_image = (ImageButton)dialog.findViewById(R.id.talk_log);
		dialog_tv = (TextView)dialog.findViewById(R.id.talk_tv);

		dialog.show();   //显示出音量图片
	}

	public void stop() {
		//停止录音
		if (RECODE_STATE == RECORD_ING) 
		{
			// Setting RECODE_ED ends the timing thread's loop; the surrounding check makes a
			// release with no recording in progress do nothing here.
			RECODE_STATE = RECODE_ED;
			if(dialog.isShowing()){
				dialog.dismiss(); 
			} 
			recorder.stop();		// 停止录音
			voiceValue = 0.0;

			MediaPlayer media = new MediaPlayer();
			File file = new File(Environment.getExternalStorageDirectory(),"myvoice/voice.amr");
			try {
				media.setDataSource(file.getAbsolutePath());
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

	}

	public void play() {
		
		//播放
		imageView2.setBackgroundResource(R.drawable.chongting2);
		System.out.println("bofang");
		if (mPlayer == null) {
			mPlayer = new MediaPlayer();
			try {
				mPlayer.setDataSource(FileName);
				mPlayer.prepare();
				mPlayer.start();
			} catch (IOException e) {

			}
		} else if (mPlayer != null) {
			stopplay();
		}

	}

	public void stopplay() {

		imageView2.setBackgroundResource(R.drawable.chongting);
		System.out.println("tingzhi");
		
		// Releases the replay player and clears the field; the completion listener calls this once
		// playback ends.
		media.release();
		media = null;
		
	}
	/**
	 * Uploads FileName through the instance UploadUtil.getInstance returns, under the form key
	 * "upname", with the user identifier and a fixed upload name as extra fields; results arrive
	 * through the three listener methods below.
	 */
	private void toUploadFile(String identifier) {   //上传服务器
		String fileKey = "upname";
		UploadUtil uploadUtil = UploadUtil.getInstance();
		uploadUtil.setOnUploadProcessListener(this);  // 设置监听器监听上传状态
		Map<String, String> params = new HashMap<String, String>();
		params.put("identifier", identifier);
		params.put("upname",  "example.amr");
		uploadUtil.uploadFile( FileName,fileKey, requestURL,params);

	}

	private String FileName = null;	// 文件目录路径
	private MediaPlayer mPlayer = null;
	private MediaRecorder mRecorder = null;

	public Bus bus = new Bus();

	private String requestURL = "http://www.app.example/MobileAPI/AudioAdd";// 上传文件路径（服务器路径）


	/** 上传结果  */
	@Override
	public void onUploadDone(int responseCode, String message) {

		// Passes the reply text and response code to the handler so the result is handled on the
		// UI thread; only msg.obj is read there.
		Message msg = Message.obtain();
		msg.what = UPLOAD_FILE_DONE;
		msg.arg1 = responseCode;
		msg.obj = message;
		handler.sendMessage(msg);
	}

	/** 上传过程   */
	@Override
	public void onUploadProcess(int uploadSize) {

		// Progress and, below, the initial file size are forwarded too, but the handler's cases
		// for them are empty.
		Message msg = Message.obtain();
		msg.what = UPLOAD_IN_PROCESS;
		msg.arg1 = uploadSize;
		handler.sendMessage(msg);
	}
	/** 准备上传  */
	@Override
	public void initUpload(int fileSize) {
		Message msg = Message.obtain();
		msg.what = UPLOAD_INIT_PROCESS;
		msg.arg1 = fileSize;
		handler.sendMessage(msg);
	}
	/** 获取音量分贝，并显示图片  */
	void setDialogImage(){
		// Maps amplitude to seven images by range, e.g. 1000 falls between 800 and 1600 and shows
		// yin3; a value exactly on a boundary such as 200, or 28000 and above, matches no branch
		// and leaves the image unchanged.
		if (voiceValue < 200.0) {
			dialog_image.setImageResource(R.drawable.yin1);
		}else if (voiceValue > 200.0 && voiceValue < 800.0) {
			dialog_image.setImageResource(R.drawable.yin2);
		}else if (voiceValue > 800.0 && voiceValue < 1600.0) {
			dialog_image.setImageResource(R.drawable.yin3);
		}else if (voiceValue > 1600.0 && voiceValue < 5000.0) {
			dialog_image.setImageResource(R.drawable.yin4);
		}else if (voiceValue > 5000.0 && voiceValue < 10000.0) {
			dialog_image.setImageResource(R.drawable.yin5);
		}else if (voiceValue > 10000.0 && voiceValue < 18000.0) {
			dialog_image.setImageResource(R.drawable.yin6);
		}else if (voiceValue > 18000.0 && voiceValue < 28000.0) {
			dialog_image.setImageResource(R.drawable.yin7);
		}
	}

	public double getAmplitude() {
		return ( mRecorder != null) ? ( mRecorder.getMaxAmplitude()) : 0;
	}

	/**
	 * Fetches the feedback URL off the UI thread through NearbyActivity3.getHttpData and turns the
	 * reply into a dialog on the UI thread.
	 */
	class TJTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... url) {
			System.out.println(url[0]);
			return NearbyActivity3.getHttpData(url[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			// Nothing is shown if the activity is already finishing when the reply arrives.
			if (isFinishing()) {
				return;
			}
			if(result!=null){
				System.out.println(result);
				// A reply containing "发布成功" counts as published; either dialog offers finishing or
				// resetting the layout to the recording panel, and a null reply shows a retry
				// toast instead.
				if(result.indexOf("发布成功")!=-1){                       
					AlertDialog.Builder builder = new AlertDialog.Builder(LuYinActivity.this); 
					builder.setTitle("提示"); 
					builder.setMessage("您的语音发布成功，是否想继续发布？"); 
					builder.setNegativeButton("返回首页", new DialogInterface.OnClickListener() {   

						@Override
						public void onClick(DialogInterface arg0, int arg1) {

							LuYinActivity.this.finish();
						}
					}); 
					builder.setPositiveButton("继续发布", new DialogInterface.OnClickListener() {   

						@Override
						public void onClick(DialogInterface arg0, int arg1) {

							luyin.setVisibility(View.VISIBLE);
							chongting.setVisibility(View.GONE);
							tijiaoLayout.setVisibility(View.GONE);
						}
					}); 
					builder.create().show(); 
				}else{
					AlertDialog.Builder builder = new AlertDialog.Builder(LuYinActivity.this); 
					builder.setTitle("提示"); 
					builder.setMessage("您的语音没有发布成功，是否重新发布？"); 
					builder.setNegativeButton("返回首页", new DialogInterface.OnClickListener() {   

						@Override
						public void onClick(DialogInterface arg0, int arg1) {

							LuYinActivity.this.finish();


						}
					}); 
					builder.setPositiveButton("重新发布", new DialogInterface.OnClickListener() {   

						@Override
						public void onClick(DialogInterface arg0, int arg1) {

							luyin.setVisibility(View.VISIBLE);
							chongting.setVisibility(View.GONE);
							tijiaoLayout.setVisibility(View.GONE);

						}
					}); 
					builder.create().show(); 
				}
			}else{
				Toast.makeText(LuYinActivity.this, "请稍后重试", Toast.LENGTH_LONG).show();
			}


			super.onPostExecute(result);
		}
	}

	}
