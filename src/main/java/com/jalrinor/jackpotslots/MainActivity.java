/*
 * Runs a three-reel slot machine screen. The buttons start spins of three wheel views, and when
 * the third wheel stops, the result is scored through Winnings and Item, with a sound and splash
 * image chosen from the session's winnings total. Credits, bet, winnings and high score live in
 * Session. The fields multiplier, bigwincount, jackpotwin and resultCount carry state between
 * spins to trigger interstitial screens and a video offer that doubles payouts for three minutes.
 * A Google Play Games helper backs the leaderboard button, and a background request keyed by the
 * device ID can supply a score to submit before the board opens.
 */
package com.jalrinor.jackpotslots;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.Games;
import com.jalrinor.jackpotslots.adapters.SlotAdapter;
import com.jalrinor.jackpotslots.gold.Credits;
import com.jalrinor.jackpotslots.gold.GoldType;
import com.jalrinor.jackpotslots.gold.Item;
import com.jalrinor.jackpotslots.gold.Winnings;
import com.jalrinor.jackpotslots.sync.NetworkManager;
import com.jalrinor.jackpotslots.sync.RestoreAsync;
import com.jalrinor.jackpotslots.utils.Alerts;
import com.jalrinor.jackpotslots.utils.Constants;
import com.jalrinor.jackpotslots.utils.CustomAsyncTask;
import com.jalrinor.jackpotslots.utils.Dialog;
import com.jalrinor.jackpotslots.utils.GameHelper;
import com.jalrinor.jackpotslots.utils.Interstitial;
import com.jalrinor.jackpotslots.utils.Reinitsounds;
import com.jalrinor.jackpotslots.utils.ServiceHandler;
import com.jalrinor.jackpotslots.utils.Session;
import com.jalrinor.jackpotslots.utils.loadAds;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MainActivity extends Activity implements View.OnClickListener,
		OnWheelChangedListener, OnWheelScrollListener, EventListener, loadAds,
		Reinitsounds, CustomAsyncTask.MyAsyncTaskListener, GameHelper.GameHelperListener {

	private VunglePub vunglePub;
	private LinearLayout layout;
	private Animation mAnimation;
	private TextView txtBet, txtCredit, txtWinning;
	private ImageButton ibtnBetOne, ibtnBetMax, ibtnSpin , ibtnHighScore;
	private AdView adView;
	private ImageView imgWin;

	/**
	 * isScrolling is true from the third wheel's scroll start to its finish and gates
	 * onTouchEvent; isPaused keeps getResult from starting win sounds or credit updates while the
	 * activity is in the background.
	 */
	private boolean isScrolling, isPaused;
	private MediaPlayer mSpinSound, mWinSound, mJackpotSound, mBigWinSound;
	/**
	 * Cleared in handleWinnings; getResult shows the video offer only while all four are false.
	 */
	private boolean mSpinPause, mWinPause, mJackpotPause, mBigWinPause;
	private Winnings mWinnings;
	private Credits mCredits;
	private Item mItem;
	/**
	 * Static, so the count survives new instances of the activity. getResult opens the video offer
	 * at 5, or at 26 after a "not now"; reinitialiseSounds and onDestroy reset it.
	 */
	public static int resultCount=0;
	/**
	 * Read once in populateUI to start the double-payout timer; cleared there and in the timer's
	 * onFinish.
	 */
	public static boolean isWatchVideoButtonPressed = false;
	private CountDownTimer adCountDown;
	private Dialog mDialog;
	/**
	 * Is 2 while the ad countdown runs and 1 otherwise; getResult passes it to every Item setter.
	 */
	public int multiplier = 1;
	private ProgressDialog mProgressDialog;

	private GameHelper gameHelper;
	public static Account account;
	private boolean isSignedIn, AgainSignIn;
	public static String AccountNameHolder;
	private boolean gotWin = false;
	private boolean isFirstTime = true;
	private String IMEI = "";
	private CustomAsyncTask mCustomAsyncTask;
	private String mApiIdentity = "";
	/**
	 * Goes up on each big-win splash unless it is 1 or 5; at those values the next spin press
	 * opens an interstitial and sets it to 2. Starting from 0, the first big win arms an ad, then
	 * every third big win after that (3, 4, 5) arms another.
	 */
	private int bigwincount =0;
	public static String email , name;
	
	/**
	 * jackpotwin arms an interstitial for the next spin press after a jackpot splash; isjackpot
	 * marks that the current result was JACKPOT, so a 300/600/... total shows the jackpot splash
	 * rather than the big-win one.
	 */
	private boolean jackpotwin = false ;
	private boolean isjackpot = false;
	/**
	 * Set in onCreate on every launch except the third and cleared at the end of onResume, so
	 * populateUI scales stored winnings only in the first resume after such a create.
	 */
	private boolean isAppFirstTime;
	/**
	 * Set when a server-supplied score is submitted and the board opened; when the board is
	 * closed, onActivityResult then sends the "true" revision request.
	 */
	private boolean isTrueApi;
	private TextView mProgTitle;
	public static int countVideo;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Title removal must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		TelephonyManager telephonyManager = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE); 
        // This device ID becomes the player key in the URL built by doInBackground.
        IMEI = telephonyManager.getDeviceId();
		// Only sets up the games helper with auto sign-in disabled; interactive sign-in starts
		// from SignInDialog.
		initGame(false);
		mProgressDialog = new ProgressDialog(MainActivity.this);
		mProgTitle= mProgressDialog.findViewById(R.id.tv_progressbar_loading);

		vunglePub = VunglePub.getInstance();
		vunglePub.init(this,getResources().getString(R.string.vungle_app_id)); 
		vunglePub.setEventListeners(MainActivity.this);
		Session.init(this);
		mCredits = new Credits(this);
		mWinnings = new Winnings(this);
		mItem = new Item(this);
		mDialog = new Dialog(this);
		mAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
		// Runs before initUI, which builds the wheels from Constants.items.
		Constants.shuffleItems();
		initUI();
		
		// When the stored count is 1, credits are set to 250 and a restore task starts; when it is
		// 3, a rating prompt appears. Every path stores the incremented count.
		int appcount = Session.getAppCount();
		if (appcount ==1){
			Session.setCredits(250);
			new RestoreAsync(this).execute();
		}
			// On the third launch ask for a rating
			if (appcount == 3)
			{
				new Alerts(this).showRateAlert("Would you like to rate our app?");
				appcount += 1;
				Session.setAppCount(appcount);
			}
			else
			{
				appcount += 1;
				Session.setAppCount(appcount);
				
				 isAppFirstTime=true;
			}
			
		
	}

	@Override
	protected void onResume() {

		super.onResume();
		vunglePub.onResume();
		// populateUI reloads the banner, may start the bonus timer and refreshes the texts;
		// isAppFirstTime is cleared afterwards so the winnings scaling happens once.
		populateUI();
		isPaused = false;
		isAppFirstTime=false;
	}

	@Override
	protected void onPause() {
		// Set first so a result scored during teardown skips sounds and credit updates.
		isPaused = true;
		// Each playing player is stopped and released here; initSounds then releases the rest and
		// creates fresh players, so after onPause all four fields hold new, idle players.
		if (mSpinSound.isPlaying()) {
			mSpinSound.stop();
			mSpinSound.release();
			mSpinSound = null;
		}
		if (mWinSound.isPlaying()) {
			mWinSound.stop();
			mWinSound.release();
			mWinSound =null;
		}
		if (mBigWinSound.isPlaying()) {
			mBigWinSound.stop();
			mBigWinSound.release();
			mBigWinSound = null;
		}
		if (mJackpotSound.isPlaying()) {
			mJackpotSound.stop();
			mJackpotSound.release();
			mJackpotSound = null;
		}
		
		initSounds();
		super.onPause();
		vunglePub.onPause();
		

		
	}

	private void initUI() {
		txtBet = findViewById(R.id.txt_bet);
		txtCredit = findViewById(R.id.txt_credits);
		txtWinning = findViewById(R.id.txt_winnings);
		ibtnBetOne = findViewById(R.id.btn_betone);
		ibtnBetMax = findViewById(R.id.btn_betmax);
		ibtnSpin = findViewById(R.id.btn_spin);
		ibtnHighScore = findViewById(R.id.btn_highscore);
		
		// The high-score button becomes clickable 5 seconds after the layout is built.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				ibtnHighScore.setClickable(true);
				
			}
		}, 5000);
		imgWin = findViewById(R.id.img_splash);
		adView = findViewById(R.id.adView);
		layout = findViewById(R.id.layout_slot);
		// IDs 1 to 3 are the keys getWheel uses later. Only wheel 3 gets listeners, and since it
		// spins longest (2600 ms), its scroll finish marks the end of a spin.
		addSlot(1,false);
		addSlot(2,false);
		addSlot(3, true);
		initListeners();
	}

	private void populateUI() {
		getAds();
		if(isWatchVideoButtonPressed){
			isWatchVideoButtonPressed = false;
			startcounter();
		}
		txtBet.setText("" + Session.getBet());
		txtCredit.setText("" + Session.getCredits());

		int winning = Session.getWinnings();
		// The arithmetic here: with multiplier 2, stored winnings of 50 become 100 and are saved.
		if(isAppFirstTime){
			winning=winning*multiplier;
			Session.setWinnings(winning);
		}
			
		txtWinning.setText("" + winning);
			
		
		
		
				
	}

	private void initListeners() {
		ibtnBetOne.setOnClickListener(this);
		ibtnBetMax.setOnClickListener(this);
		ibtnSpin.setOnClickListener(this);
		ibtnHighScore.setOnClickListener(this);
		
		initSounds();
	}

	private void initSounds() {
		// Releasing first means repeated calls leave no old players behind. The three result
		// sounds loop until stopped, while the spin sound plays once.
		releaseSounds();
		mSpinSound = MediaPlayer.create(this, R.raw.spinning);
		mWinSound = MediaPlayer.create(this, R.raw.winning);
		mBigWinSound = MediaPlayer.create(this, R.raw.bigwin);
		mJackpotSound = MediaPlayer.create(this, R.raw.jackpot);
		mWinSound.setLooping(true);
		mBigWinSound.setLooping(true);
		mJackpotSound.setLooping(true);
	}

	private void releaseSounds() {
		for (MediaPlayer sound : new MediaPlayer[] { mSpinSound, mWinSound, mBigWinSound, mJackpotSound }) {
			if (sound != null)
				sound.release();
		}
	}
	

	/**
	 * Builds a banner request that marks the emulator as a test device and loads it; runs on every
	 * resume.
	 */
	private void getAds() {
		
		AdRequest adRequest = new AdRequest.Builder()
		 .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		 .addTestDevice("")
		 .build();
		adView.loadAd(adRequest);
		
	}

	private void addSlot(int id , boolean withListeners) {
		
		WheelView wheel = addWheel(id);
		wheel.setViewAdapter(new SlotAdapter(this));
		// The start position is a random index from 0 to items.length - 1.
		wheel.setCurrentItem((int) (Math.random() * Constants.items.length));
		if(withListeners){
		wheel.addChangingListener(this);
		wheel.addScrollingListener(this);
		}
		wheel.setCyclic(true);
		wheel.setEnabled(false);
		// A weight of 1 gives each of the three wheels an equal share of the slot layout.
		layout.addView(wheel, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
				TableLayout.LayoutParams.WRAP_CONTENT, 1f));
		
	} 

	private void spinSlot(int id, int time) {
		gotWin = false;
		WheelView wheel = getWheel(id);
		// Math.random() * 50 gives 0 to 49, so the distance is -350 to -301 items; for example,
		// 0.5 gives -325.
		wheel.scroll(-350 + (int) (Math.random() * 50), time);
	}

	private WheelView getWheel(int id) {
		// Looks the wheel up by the ID that addWheel assigned.
		return findViewById(id);
	}

	private WheelView addWheel(int id) {
		WheelView wheelView = new WheelView(this);
		wheelView.setId(id);
		return wheelView;
	}

	/**
	 * A pending interstitial (bigwincount 1 or 5, or jackpotwin) takes priority. That press
	 * settles the win display and opens the ad instead of spinning, so the next press spins. With
	 * no credits, only a toast appears.
	 */
	private void spinSlots() {
		gotWin = false;
		if (bigwincount ==1 ||bigwincount ==5 ) {
			handleWinnings();
			if (imgWin != null) {
				imgWin.setImageResource(0);
				imgWin.clearAnimation();
			}
			bigwincount =2;
			Intent in =new Intent(this,Interstitial.class);
			in.putExtra("AdmobInterstitialid", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			startActivity(in);
		} 
		else if (jackpotwin) {
			handleWinnings();
			if (imgWin != null) {
				imgWin.setImageResource(0);
				imgWin.clearAnimation();
			}
			jackpotwin = false;
			Intent in =new Intent(this,Interstitial.class);
			in.putExtra("AdmobInterstitialid", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			startActivity(in);
			
		
			
		}
		else if (Session.getCredits() <= 0) {
			Toast.makeText(this, "You have 0 credits", Toast.LENGTH_LONG)
					.show();
		} else {

			imgWin.setImageResource(0);
			if(mBigWinSound.isPlaying())
				mBigWinSound.stop();
			if(mJackpotSound.isPlaying())
				mJackpotSound.stop();
			txtCredit.setText(mCredits.reduceCredits());
			// Winnings are zeroed and shown as 0 until getResult scores this spin.
			Session.setWinnings(0);
			txtWinning.setText("" + Session.getWinnings());
			

			// Staggered durations stop the reels left to right; wheel 3 stops last and fires
			// onScrollingFinished.
			spinSlot(1, 1500);
			spinSlot(2, 2000);
			spinSlot(3, 2600);

			mSpinSound.start();
		}

		
	}

	private void changeState(boolean state) {
		ibtnBetOne.setEnabled(state);
		ibtnBetMax.setEnabled(state);
		ibtnSpin.setEnabled(state);
		ibtnHighScore.setEnabled(state);
	}

	/**
	 * Reads the three stopped positions and asks Winnings for a GoldType; null means no winning
	 * line and skips all scoring.
	 */
	private void getResult() {	
		
		int slotOne = getWheel(1).getCurrentItem();
		int slotTwo = getWheel(2).getCurrentItem();
		int slotThree = getWheel(3).getCurrentItem();
		GoldType gold = mWinnings.getGold(slotOne, slotTwo, slotThree);
		// The offer appears at the fifth result unless declined. After a "not now", it appears at
		// 26 and the count resets to 6, so the next offer comes 20 spins later.
		resultCount++;
		if (!Dialog.isDontOfferClick){
			// All sounds and the splash animation are stopped before the dialog opens;
			// handleWinnings then stops the counting threads and refreshes the texts.
			if (!Dialog.isNotNowClick && !Dialog.isDontOfferClick && !gotWin && !mWinPause && !mBigWinPause && !mJackpotPause && !mSpinPause &&  resultCount== 5) {
				mSpinSound.stop();
				mBigWinSound.stop();
				mJackpotSound.stop();
				mWinSound.stop();
				mAnimation.cancel();
				mDialog.watchvideo(this, this);
				handleWinnings();
				}

			if (Dialog.isNotNowClick && !Dialog.isDontOfferClick && !gotWin && !mWinPause && !mBigWinPause && !mJackpotPause && !mSpinPause && resultCount==26) {
				mSpinSound.stop();
				mBigWinSound.stop();
				mJackpotSound.stop();
				mWinSound.stop();
				mAnimation.cancel();
				mDialog.watchvideo(this, this);
				handleWinnings();
				resultCount=6;			
			}
		}
			
			
		if (gold != null) {
			// Records credits on mWinnings before the Item setter for this result runs.
			mWinnings.oldCredits = Session.getCredits();
			// Every case passes the current multiplier to the matching Item setter.
			switch (gold) {
			case JACKPOT:
				gotWin = true;
				isjackpot =true;
				mItem.setJackpot(multiplier);
				
				break;
			case BLUE_7:
				gotWin = true;
				mItem.setBlue7(multiplier);
				
				break;
			case RED_7:
				gotWin = true;
				mItem.setRed7(multiplier);
				
				break;
			case GREEN_7:
				mItem.setGreen7(multiplier);
				
				break;
			case ANY_7:
				gotWin = true;
				mItem.setAny7(multiplier);
				
				break;
			case SINGLE_BAR:
				gotWin = true;
				
				mItem.setSingleBar(multiplier);
				
				break;
			case ANY_BAR:
				gotWin = true;
				
				mItem.setAnyBar(multiplier);
				
				break;
			default:
				break;
			}
			// The high score grows by this spin's winnings; for example, 1200 + 150 gives 1350.
			int score = Session.getHighScore();
			Session.setHighScore(score+Session.getWinnings());
			if(!isPaused){
				mWinnings.updateCredits(txtCredit);
			}

			// The tiers work as follows. A total of 100–299 or exactly 360 gets the big-win
			// splash. Exactly 300, 600, 1000, 2000, 5000 or 10000 gets the jackpot splash when the
			// result was JACKPOT, otherwise the big-win splash. Anything else plays only the
			// regular win sound. For example, 600 from JACKPOT arms jackpotwin, while 600 from
			// another line bumps bigwincount.
			if( (Session.getWinnings() >= 100 && Session.getWinnings() < 300) || Session.getWinnings() == 360 ){

				

				gotWin = true;
				imgWin.setImageResource(R.drawable.splash_bigwin);
				imgWin.startAnimation(mAnimation);
				if (bigwincount !=1 && bigwincount !=5){
					bigwincount++;
				}
				if(!isPaused){
					mWinnings.playSound(mBigWinSound, txtWinning);
				}
			}
			else if( Session.getWinnings()== 300 || Session.getWinnings() == 1000 || Session.getWinnings() == 5000 || Session.getWinnings() == 600 || Session.getWinnings() == 2000 ||  Session.getWinnings() == 10000){
				if(isjackpot){

					gotWin = true;
					isjackpot = false;
					imgWin.setImageResource(R.drawable.splash_jackpot);
					imgWin.startAnimation(mAnimation);
					jackpotwin = true;
					if(!isPaused){
						mWinnings.playSound(mJackpotSound, txtWinning);
					}
					
				}
				else{

					gotWin = true;
					imgWin.setImageResource(R.drawable.splash_bigwin);
					imgWin.startAnimation(mAnimation);
					if (bigwincount !=1 && bigwincount !=5){
						bigwincount++;
					}
					if(!isPaused){
						mWinnings.playSound(mBigWinSound, txtWinning);
					}
				}
			}

			else{
				if(!isPaused){
					mWinnings.playSound(mWinSound, txtWinning);
				}
			}
			
			// Cleared at the end whatever tier was chosen.
			gotWin = false;
				
			
		}
	}

	/**
	 * Stops the win and credit counting threads, shows the final Session values, and replaces each
	 * playing player with a freshly created one. A stopped MediaPlayer cannot start again without
	 * preparing, so later start() calls need these new instances; looping is restored on the
	 * result sounds.
	 */
	private synchronized void handleWinnings() {
		gotWin = false;
			if (mWinnings.getWinThread() != null) {
				mWinnings.getWinThread().interrupt();
			}
			if (mWinnings.getCreditThread() != null) {
				mWinnings.getCreditThread().interrupt();
			}

		txtWinning.setText("" + Session.getWinnings());
		txtCredit.setText("" + Session.getCredits());
		
		if (mSpinSound.isPlaying()) {
			mSpinSound.stop();
			mSpinSound.release();
			mSpinSound = MediaPlayer.create(this, R.raw.spinning);
			mSpinPause =false;
		}
		if (mWinSound.isPlaying()) {
			mWinSound.stop();
			mWinSound.release();
			mWinSound = MediaPlayer.create(getApplicationContext(), R.raw.winning);
			mWinSound.setLooping(true);
			mWinPause=false;
		}
		if (mBigWinSound.isPlaying()) {
			mBigWinSound.stop();
			mBigWinSound.release();
			mBigWinSound = MediaPlayer.create(this, R.raw.bigwin);
			mBigWinSound.setLooping(true);
			mBigWinPause=false;
		}
		if (mJackpotSound.isPlaying()) {
			mJackpotSound.stop();
			mJackpotSound.release();
			mJackpotSound = MediaPlayer.create(this, R.raw.jackpot);
			mJackpotSound.setLooping(true);
			mJackpotPause=false;
		}
		
		
		txtWinning.setText("" + Session.getWinnings());
		txtCredit.setText("" + Session.getCredits());
	}

	@Override
	public void onClick(View v) {
		// While any result sound plays, every button only ends the win display through
		// handleWinnings; otherwise the button performs its own action.
		switch (v.getId()) {
		case R.id.btn_highscore:
			
			if (!(mWinSound.isPlaying() ||mBigWinSound.isPlaying()  ||mJackpotSound.isPlaying() )) {
				showLeaderBoard();
				
			} 
			else{
				
			handleWinnings();
			}
			
			break;
		case R.id.btn_betone:
			
			if (!(mWinSound.isPlaying() ||mBigWinSound.isPlaying() || mJackpotSound.isPlaying())) {
				Session.setBet(txtBet);
			} 
			else {
			handleWinnings();
			}
			
			break;
		case R.id.btn_betmax:
			if (!(mWinSound.isPlaying() ||mBigWinSound.isPlaying() ||mJackpotSound.isPlaying()) ) {
			// Bet max sets a bet of 3, flags max, and spins right away.
			Session.setBet(3);
			Session.setMax(true);
			txtBet.setText("" +Session.getBet());
			spinSlots();
			}
			else {
				handleWinnings();
			}
			
			break;
		case R.id.btn_spin:
			if (!(mWinSound.isPlaying() || mBigWinSound.isPlaying() || mJackpotSound.isPlaying())) {
				
			spinSlots();
			}
			else {
				handleWinnings();
			}
			
			break;
		default:
			break;
		}
	}

	public void playAds(){
		vunglePub.playAd();
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
		isScrolling = true;
		changeState(false);
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		// Buttons are re-enabled before scoring, and isScrolling stays true until getResult
		// returns.
		changeState(true);
		getResult();
		isScrolling = false;

	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch not consumed by a view ends the win display unless the wheels are turning;
		// returning false leaves the event unconsumed.
		if (!isScrolling) {
			handleWinnings();
		}
		return false;
	}

	// Vungle event listener callbacks
	@Override
	public void onAdEnd(boolean wasCallToActionClicked) {
		
		
	}

	public void onAdStart() {
		
		
	}

	public void onAdUnavailable(String reason) {
	}

	public void onAdPlayableChanged(boolean isAdPlayable) {
	
	}

	public void onVideoView(boolean isCompletedView,int position, int justPlayed) {
	 	}

	// Plays a Vungle video ad
	public void onLoadAd() {
		vunglePub.playAd();
	}
	

	// Doubles winnings for three minutes, then offers the video again
	public void startcounter() {
		System.out.println("MainActivity.startcounter()");
		// 3 × 60 × 1000 = 180000 ms with one-second ticks. Any running timer is cancelled first,
		// so a repeat press restarts the full three minutes instead of running two timers.
		long adTime = 3 * 60 * 1000;
		if (adCountDown != null)
			adCountDown.cancel();
		adCountDown = new CountDownTimer(adTime, 1000) {
			public void onTick(long millisUntilFinished) {

				// Kept at 2 on every tick while the timer runs.
				multiplier = 2;

			}

			public void onFinish() {
				// On finish, the payout returns to normal, counting stops, the screen shows the
				// Session values, and the video is offered again unless Dialog reports one
				// available.
				multiplier = 1;
				Session.setAdTimer(0);
				MainActivity.isWatchVideoButtonPressed = false ;
				mAnimation.cancel();
				if (mWinnings.getWinThread() != null) {
					mWinnings.getWinThread().interrupt();
				}
				if (mWinnings.getCreditThread() != null) {
					mWinnings.getCreditThread().interrupt();
				}
				
				txtWinning.setText("" + Session.getWinnings());
				txtCredit.setText("" + Session.getCredits());
				try {
				
					if (!Dialog.isVideoDialogAvailable) {
						mDialog.watchvideo(MainActivity.this, MainActivity.this);
					}
					
				
						mAnimation.cancel();
						if (mWinnings.getWinThread() != null) {
							mWinnings.getWinThread().interrupt();
						}
						if (mWinnings.getCreditThread() != null) {
							mWinnings.getCreditThread().interrupt();
						}
						
						txtWinning.setText("" + Session.getWinnings());
						txtCredit.setText("" + Session.getCredits());

					
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("MainActivity.startcounter().catch");
					// On failure, the activity's own pause and resume are called to rebuild the
					// players and refresh the UI, and the same steps are then retried.
					onPause();
					onResume();
					
					if (!Dialog.isVideoDialogAvailable) {
						mDialog.watchvideo(MainActivity.this, MainActivity.this);
					}
					
					
				
						mAnimation.cancel();
						if (mWinnings.getWinThread() != null) {
							mWinnings.getWinThread().interrupt();
						}
						if (mWinnings.getCreditThread() != null) {
							mWinnings.getCreditThread().interrupt();
						}
						
						txtWinning.setText("" + Session.getWinnings());
						txtCredit.setText("" + Session.getCredits());
					
				}
				    
			}
		};

		adCountDown.start();

	}

	@Override
	public void reinitialiseSounds() {
		// Runs only while the activity is in the foreground. It stops every player and counting
		// thread, then resets resultCount: 0 when offline, so the offer returns at 5, or 6 when
		// online, past that first offer point. initSounds then replaces the stopped players.
		if (!isPaused) {
			mBigWinSound.stop();
			
			mJackpotSound.stop();
			
			mSpinSound.stop();
			
			mWinSound.stop();
			mAnimation.cancel();
			
			if (mWinnings.getWinThread() != null) {
				mWinnings.getWinThread().interrupt();
			}
			if (mWinnings.getCreditThread() != null) {
				mWinnings.getCreditThread().interrupt();
			}
			txtWinning.setText("" + Session.getWinnings());
			txtCredit.setText("" + Session.getCredits());
			
			if (!NetworkManager.isConnected(this))
				resultCount=0;
			else{
				resultCount=6;
			}
			initSounds();
		}		
	}
	
		//--------- Google Play Games leaderboard ---------

		private void showLeaderBoard() {
			// With no Google account, the again-sign-in flag is cleared so the flow below falls
			// through to the sign-in dialog.
			if (getEmail(this) == null) {
				Toast.makeText(getApplicationContext(),
						"Please Login to Google Account first in your device",
						Toast.LENGTH_SHORT).show();
				Session.setAgainSignIn(false);
			}
			try {

				// If connected, the current credits are submitted and the board opens with request
				// code 2. If signed in before but disconnected, the client reconnects and is
				// checked again after 600 ms. Otherwise the sign-in dialog appears.
				if (Session.getAgainSignIn()) {
					if (gameHelper.getApiClient().isConnected()) {
						try {
							if(gameHelper.getApiClient().isConnected()){
								Games.Leaderboards.submitScore(gameHelper.getApiClient(), getResources().getString(R.string.leaderboard_jackpotslots), Session.getCredits());
							}
							startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), getResources().getString(R.string.leaderboard_jackpotslots)), 2);
						} catch (Resources.NotFoundException e) {
							e.printStackTrace();
						}

					} else if (Session.getSignedIn()) {
						// Cleared before reconnecting so onSignInSucceeded does not start the
						// server request for this reconnect.
						isFirstTime = false;
						gameHelper.reconnectClient();
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								if (gameHelper.getApiClient().isConnected()) {
									try {
										if(gameHelper.getApiClient().isConnected()){
											Games.Leaderboards.submitScore(gameHelper.getApiClient(), getResources().getString(R.string.leaderboard_jackpotslots), Session.getCredits());
										}
										startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), getResources().getString(R.string.leaderboard_jackpotslots)), 2);
									} catch (Resources.NotFoundException e) {
										e.printStackTrace();
									}
								} else {

									SignInDialog();
								}

							}
						}, 600);

					} else if (!isSignedIn)
						SignInDialog();

				} else
					SignInDialog();

			} catch (Exception e) {
				// Any failure in this flow falls back to the sign-in dialog.
				e.printStackTrace();
				SignInDialog();

			}

		}


		private void initGame(boolean sign) {

			gameHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
			gameHelper.enableDebugLog(true);
			gameHelper.setup(this);
			// With zero auto attempts, sign-in happens only when the user asks; sign=true starts
			// it at once and is used as a retry from the dialog.
			gameHelper.setMaxAutoSignInAttempts(0);

			if (sign) {
				try {
					gameHelper.beginUserInitiatedSignIn();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}

		public void SignInDialog() {

			AlertDialog alert = new AlertDialog.Builder(this)
					.setCancelable(false)
					.setTitle("Sign In")
					.setMessage(
							"To access the Global Leaderboard you must sign in "
									+ "to your Google Play Account.")
					.setPositiveButton("Sign In",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									try {
										// The flags are saved before sign-in starts, so the next
										// leaderboard press takes the connected path; if starting
										// fails, the helper is rebuilt and sign-in is retried.
										AgainSignIn = true;
										Session.setAgainSignIn(AgainSignIn);
										isSignedIn = true;
										gameHelper.beginUserInitiatedSignIn();
									} catch (Exception e) {
										e.printStackTrace();
										initGame(true);

									}
									dialog.dismiss();

								}
							})
					.setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							}).setIcon(R.drawable.icon).show();

		}
		
		// fetching the first google account name
		@SuppressWarnings("deprecation")
		private static String getEmail(Context context) {

			// Returns the name of the first "com.google" account, or null when there is none; as a
			// side effect it stores that account in the static field.
			AccountManager accountManager = AccountManager.get(context);
			account = getAccount(accountManager);

			if (account != null)
				return account.name;
			else
				return null;
		}

		@SuppressWarnings("deprecation")
		private static Account getAccount(AccountManager accountManager) {

			Account[] accounts = accountManager.getAccountsByType("com.google");
			if (accounts.length > 0)
				account = accounts[0];
			else
				account = null;
			return account;
		}

		@Override
		protected void onActivityResult(int requestCode, int responseCode,
				Intent intent) {

			super.onActivityResult(requestCode, responseCode, intent);
			// The helper receives every result first so sign-in resolutions reach it. Request code
			// 2 is the leaderboard: closing it sends the "true" request when isTrueApi is set, and
			// opens an interstitial when online.
			gameHelper.onActivityResult(requestCode, responseCode, intent);
			if (requestCode == 2 && responseCode == RESULT_CANCELED) {
				if (isTrueApi){
				mCustomAsyncTask = new CustomAsyncTask(this);
				if (mCustomAsyncTask.checkConnectivity()) {
					mCustomAsyncTask.setListener(this);
					mCustomAsyncTask.execute("true");
				}
				}
				if(NetworkManager.isConnected(this)){
					Intent in =new Intent(this,Interstitial.class);
					startActivity(in);
				}
			

			} else if (requestCode == 2 && responseCode == 10001) {
				// A response of 10001 from the board disconnects the client and clears
				// again-sign-in, so the next press shows the sign-in dialog.
				gameHelper.getApiClient().disconnect();
				AgainSignIn = false;
				Session.setAgainSignIn(AgainSignIn);
			}

		}

		/***
		 * 
		 * GoogleGames API CallBacks
		 */
		@Override
		public void onSignInFailed() {
			isSignedIn = false;

		}

		@Override
		public void onSignInSucceeded() {
			isSignedIn = true;
			Session.setSignedIn(isSignedIn);
			// Only on a first sign-in, not a reconnect from showLeaderBoard, does a connected
			// client start the "false" request.
			if (isFirstTime) {
				if (gameHelper.getApiClient().isConnected()) {
					mCustomAsyncTask = new CustomAsyncTask(this);
					if (mCustomAsyncTask.checkConnectivity()) {
						mCustomAsyncTask.setListener(this);
						mCustomAsyncTask.execute("false");
					}
				}
			}
		}

		/***
		 * 
		 * Async call backs
		 */

		@Override
		public void onPreExecuteConcluded() {

		}

		@Override
		public void onPostExecuteConcluded(String output) {
			// mApiIdentity, set by doInBackground, picks the branch. A "false" object with error
			// or message submits the current credits and opens the board; a "false" array submits
			// each element's score.
			Object json = null;
			if (!output.equals("")) {
				try {
					json = new JSONTokener(output).nextValue();
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (mApiIdentity == "false") {

					if (json instanceof JSONObject) {
						JSONObject jObjectFalse = (JSONObject) json;
						if (jObjectFalse.has("error")) {
							Games.Leaderboards.submitScore(gameHelper.getApiClient(),
									getResources().getString(R.string.leaderboard_jackpotslots), Session.getCredits());
							if(gameHelper.getApiClient().isConnected()){
							try {
								startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), getResources().getString(R.string.leaderboard_jackpotslots)), 2);
							} catch (Exception e) {
								e.printStackTrace();
							}
							}
						} else if (jObjectFalse.has("message")) {
							Games.Leaderboards.submitScore(gameHelper.getApiClient(),
									getResources().getString(R.string.leaderboard_jackpotslots), Session.getCredits());
							if(gameHelper.getApiClient().isConnected()){
								try {
									startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), getResources().getString(R.string.leaderboard_jackpotslots)), 2);
								} catch (Exception e) {
									e.printStackTrace();
								}
									
								}
						}
					} else if (json instanceof JSONArray) {
						JSONArray jArrayFalse = (JSONArray) json;
						if (jArrayFalse.length() > 0) {

							for (int i = 0; i < jArrayFalse.length(); i++) {
								try {
									JSONObject jObjectScore = jArrayFalse
											.getJSONObject(i);
									if (jObjectScore.has("score")) {
										String scoreText = jObjectScore.getString("score");
										// Score text that fails to parse leaves this at
										// Long.MAX_VALUE, and that value is submitted.
										long score = Long.MAX_VALUE;
										try {
											score = Long.valueOf(scoreText);
										} catch (Exception e) {
										}
										Games.Leaderboards.submitScore(gameHelper.getApiClient(),
												getResources().getString(R.string.leaderboard_jackpotslots), score);
										if(gameHelper.getApiClient().isConnected()){
											try {
												// Set so that closing the board afterwards triggers
												// the "true" revision request.
												isTrueApi = true;
												startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), getResources().getString(R.string.leaderboard_jackpotslots)), 2);
											} catch (Resources.NotFoundException e) {
												e.printStackTrace();
											}
										}

									} else {

									}

								} catch (Exception e) {
									e.printStackTrace();
								}

							}
						}
					}
				} else if (mApiIdentity == "true") {
					if (json instanceof JSONObject) {
						// A "true" response clears isTrueApi only when it parses as an object.
						isTrueApi = false;
						JSONObject jObjectFalse = (JSONObject) json;
						if (jObjectFalse.has("error")) {

						} else if (jObjectFalse.has("message")) {
						}
					} else if (json instanceof JSONArray) {
						
					}

				}

			} else {
				// Empty output, as when the request threw in doInBackground, submits the current
				// credits and opens the board if connected.
				if(gameHelper.getApiClient().isConnected()){
					try {
						if(gameHelper.getApiClient().isConnected()){
							Games.Leaderboards.submitScore(gameHelper.getApiClient(),
									getResources().getString(R.string.leaderboard_jackpotslots), Session.getCredits());
						}
						startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), getResources().getString(R.string.leaderboard_jackpotslots)), 2);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

		@Override
		public String doInBackground(String... flag) {
			// The flag is stored in a field for onPostExecuteConcluded. The URL carries the device
			// ID and the same flag as its revision parameter; a failed call leaves the response
			// empty.
			mApiIdentity = flag[0];
			String response = "";
			if (mApiIdentity == "false") {
				String url = "http://slots-api.example:3000/api/players/"
						+ IMEI + "?revision=" + "false";				
				try {
					ServiceHandler sh = new ServiceHandler();
					response = sh.makeServiceCall(url,
							ServiceHandler.GET);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (mApiIdentity == "true") {
				String url = "http://slots-api.example:3000/api/players/"
						+ IMEI + "?revision=" + "true";
				try {
					ServiceHandler sh = new ServiceHandler();
					response = sh.makeServiceCall(url,
							ServiceHandler.GET);
				} catch (Exception e) {
				}

			}
			return response;

		}
		
		@Override
		protected void onDestroy() {
			// Static state is reset and the timer cancelled so onFinish cannot touch this
			// destroyed activity; all players are then released.
			resultCount=0;
			multiplier = 1;
			if (adCountDown != null)
				adCountDown.cancel();
			releaseSounds();
			super.onDestroy();
		}

}
