/*
 * Runs a home screen that plays one bundled audio track and shows the lyric line that matches the
 * playback position, with play/pause, stop, a repeat count, a bell sound, and banner, native and
 * interstitial ads. onCreateView calls initViews, which builds the player, the listeners, the
 * lyric view and the ads. togglePlayback or onResume then call startPlayback, which posts
 * progressRunnable; every 500 ms it updates the elapsed time, the lyric text, the ad check and the
 * seek bar, until completion, stop or onDestroyView removes it. The completion listener starts the
 * track again while remainingRepeats is above 0. Settings live in the "chalisaApp" preferences,
 * and the options handlers rebuild the menu by calling onCreateOptionsMenu directly, so its labels
 * follow the stored flags.
 */
package com.brarovio.chalisa.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.brarovio.chalisa.AppConfig;
import com.brarovio.chalisa.MainActivity;
import com.brarovio.chalisa.R;
import com.brarovio.chalisa.WheelView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the one click listener for its four player buttons; onClick tells them apart by view id.
 */
public class HomeFragment extends Fragment implements View.OnClickListener{

  ImageView playAndPauseButton;
  ImageView bellButton;
  ImageView stopButton;
  ImageView repeatButton;
  /**
   * Progress is in milliseconds of playback, because startPlayback sets the maximum to the track
   * duration.
   */
  SeekBar seekBar;
  public TextView startTimeView;
  public TextView endTimeView;
  private MediaPlayer mediaPlayer;
  private MediaPlayer bellPlayer;
  /**
   * Static, so it is shared by every instance and readable from other classes; it is true from a
   * start until a pause, a stop, a completion with no repeats left, a call or onDestroyView.
   */
  public static Boolean playing;
  /**
   * The chained assignment sets both flags to false. onResume starts playback when this is set and
   * nothing is playing, and then clears it.
   */
  public static Boolean resumePlayback = playing = false;
  /** While set, the language dialog only shows a warning. */
  public static Boolean isLanguageLocked = false;
  public static Boolean suppressAds = false;
  /** Set by SplashScreen: true when no launcher filled AppConfig.menuEntries. */
  public static Boolean isInitialSetup = false;

  /**
   * Both hold milliseconds as doubles; they are cast to long for the time text and to int for the
   * seek bar.
   */
  private double currentPosition=0.0;
  private double duration=0.0;
  /**
   * Created with the fragment, so it is bound to the looper of the thread that constructs it;
   * progressRunnable runs there.
   */
  private Handler handler = new Handler();

  /**
   * Stays 0 until the first startPlayback sets the seek bar maximum, then becomes 1, so the
   * maximum is set once per instance.
   */
  public int seekMaxInitialized = 0;
  /**
   * Plays still to start in the current run. startPlayback lowers it by one, and the completion
   * listener starts again while it is above 0. Example: repeatCount 3 gives 3, then 2 after the
   * first start, 1 and 0 after the two restarts, and the third completion stops.
   */
  private int remainingRepeats = 0;
  /**
   * The total for the current run, used only for the "Repeat : x/y" text.
   */
  int repeatCount = 0;

  RelativeLayout bottomPlayerLayout;
  RelativeLayout contentLayout;
  InterstitialAd interstitialAd;
  AdView bannerAd;

  View rootView;
  /**
   * The 25 labels shown by the repeat wheel; the label for a count n sits at index n-1.
   */
  String[] repeatNumbers = {"1","2","3","4","5","6","7"," 8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25"};
  /**
   * True between onStart and onStop; each interstitial show and load and each native ad reload
   * waits for it.
   */
  private boolean started = false;

  /**
   * Kept so that the option handlers and dialog callbacks can rebuild the menu later by calling
   * onCreateOptionsMenu with the same objects.
   */
  MenuInflater menuInflater;
  Menu optionsMenu;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      // Inflated with attachToRoot false, because the fragment manager attaches the returned view
      // itself.
      rootView = inflater.inflate(R.layout.home_layout,
              container, false);
      rootView.setFocusableInTouchMode(true);
      rootView.requestFocus();

      initViews(rootView);
      // Without this the host never calls onCreateOptionsMenu for this fragment.
      setHasOptionsMenu(true);
      return rootView;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      // Cleared first because onCreateOptionsMenu is also called directly to refresh labels;
      // without this every refresh would add a second set of items.
      menu.clear();

      // Group 0 holds three icon-only items that always show in the bar: rate (id 1), smaller font
      // (id 2) and larger font (id 3), matched by id in onOptionsItemSelected.
      menu.add(0, 1, 1, "").setIcon(R.drawable.home_rate_app_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
      menu.add(0, 2, 2, "").setIcon(R.drawable.font_decrease).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
      menu.add(0, 3, 3, "").setIcon(R.drawable.font_increase).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
      Boolean isRingToneApplied = getActivity().getSharedPreferences("chalisaApp",
              Context.MODE_PRIVATE).getBoolean(
              "isRingToneApplied", false);
      // Group 1 holds text items whose titles come from stored flags, so each item reads as the
      // action it will take; a missing flag defaults to false here.
      menu.add(1, 4, 4, (isRingToneApplied) ? "Remove RingTone" : "Set RingTone").setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT);
      Boolean isLyricsHide = getActivity().getSharedPreferences("chalisaApp", Context.MODE_PRIVATE).getBoolean(
              "isLyricsHide", false);
      menu.add(1, 5, 5, (isLyricsHide) ? "Show Lyrics" : "Hide Lyrics").setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT);

      // The Language item (id 6) is left out when AppConfig.hideLanguageMenu is set, so case 6
      // cannot be reached then.
      if(!AppConfig.hideLanguageMenu){
          menu.add(1, 6, 6, "Language").setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT);
      }

      // Vibration defaults to true, the same default that the bell click uses.
      Boolean isVibrationOn = getActivity().getSharedPreferences("chalisaApp", Context.MODE_PRIVATE).getBoolean(
              "isVibrationOn", true);
      menu.add(1, 7, 7, (isVibrationOn) ? "Turn Off Bell Vibration" : "Turn On Bell Vibration").setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT);
      super.onCreateOptionsMenu(menu, inflater);
      optionsMenu = menu;
      menuInflater = inflater;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
      SharedPreferences sharedPrefs;
      int fontSize = 0;
      // Ids 1 to 7 are the ones assigned in onCreateOptionsMenu; anything else goes to the
      // superclass.
      switch (item.getItemId()) {
          case 1:
              AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
              alertDialogBuilder.setTitle(R.string.rta_dialog_title);
              alertDialogBuilder.setMessage(R.string.rta_dialog_message);
              alertDialogBuilder.setPositiveButton(R.string.rta_dialog_ok,
                      new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(DialogInterface arg0, int arg1) {
                              Context context = HomeFragment.this.getContext();
                              String packageName = context.getPackageName();
                              // Opens the store listing for this app's own package name, so the
                              // link follows the installed package.
                              Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                              context.startActivity(i);
                              arg0.dismiss();
                          }
                      });
              alertDialogBuilder.setNegativeButton(R.string.rta_dialog_no,
                      new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(DialogInterface arg0, int arg1) {
                              arg0.dismiss();
                          }
                      });

              AlertDialog alertDialog = alertDialogBuilder.create();
              alertDialog.show();
              return true;

          case 2:
              sharedPrefs = getActivity().getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
              // The size moves in steps of 2 between 18 and 26 and defaults to 22. Example: 22
              // becomes 20, then 18; at 18 nothing changes. setLyricsFontSize only knows these
              // five values.
              fontSize = sharedPrefs.getInt("fontSize", 22);
              if (fontSize > 18) {
                  fontSize = fontSize - 2;
                  SharedPreferences.Editor fontPrefs = sharedPrefs.edit();

                  fontPrefs.putInt("fontSize", fontSize);
                  // commit writes synchronously, so the new size is stored before the view
                  // changes.
                  fontPrefs.commit();
                  setLyricsFontSize(fontSize);
              }
              return true;

          case 3:
              sharedPrefs = getActivity().getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
              fontSize = sharedPrefs.getInt("fontSize", 22);
              // The same rule in the other direction: 22 becomes 24, then 26, and at 26 nothing
              // changes.
              if (fontSize < 26) {
                  fontSize = fontSize + 2;
                  SharedPreferences.Editor fontPrefs = sharedPrefs.edit();

                  fontPrefs.putInt("fontSize", fontSize);
                  fontPrefs.commit();
                  setLyricsFontSize(fontSize);
              }
              return true;

          case 4:
              // The returned boolean is not used here; the method itself chooses between set,
              // remove and the permission prompt.
              checkSettingsPermission();
              return true;

          case 5:
              Boolean isLyricsHide = false;
              sharedPrefs = getActivity().getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);

              isLyricsHide = sharedPrefs.getBoolean("isLyricsHide", false);
              SharedPreferences.Editor hidePrefs;
              // INVISIBLE keeps the lyric view's space in the layout, so hiding it does not move
              // the player controls.
              if(isLyricsHide){
                  lyricsView.setVisibility(View.VISIBLE);
                  hidePrefs = sharedPrefs.edit();
                  hidePrefs.putBoolean("isLyricsHide", false);
              }else{
                  lyricsView.setVisibility(View.INVISIBLE);
                  hidePrefs = sharedPrefs.edit();
                  hidePrefs.putBoolean("isLyricsHide", true);
              }
              hidePrefs.commit();
              // Rebuilt so the item now reads as the opposite action.
              onCreateOptionsMenu(optionsMenu, menuInflater);


              return true;

          case 6:
              // getActivity can be null once the fragment is detached, so the call is guarded.
              MainActivity mainActivity = (MainActivity) getActivity();
              if (mainActivity != null) {
                  mainActivity.showLanguageDialog();
              }

              return true;

          case 7:
              SharedPreferences sharedPref;
              Boolean isVibrationOn = true;
              sharedPref = getActivity().getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
              isVibrationOn = sharedPref.getBoolean("isVibrationOn", true);
              SharedPreferences.Editor vibrationPrefs = sharedPref.edit();
              // Flips the stored flag; the bell click reads it on each press, so the change
              // applies to the next bell.
              if(isVibrationOn){
                  vibrationPrefs.putBoolean("isVibrationOn", false);
              }else{
                  vibrationPrefs.putBoolean("isVibrationOn", true);
              }
              vibrationPrefs.commit();
              onCreateOptionsMenu(optionsMenu, menuInflater);


              return true;

          default:
              return super.onOptionsItemSelected(item);
      }
  }

  /**
   * On Android M and later it checks whether system settings may be written. If they may, it opens
   * the set or remove dialog according to the stored flag; if not, it shows a prompt that leads to
   * the system permission page. Below M it returns true and does nothing else. The result is
   * whether writing was allowed.
   */
  private boolean checkSettingsPermission() {
      boolean showWritePermAlert = false;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          showWritePermAlert = Settings.System.canWrite(getContext());
          Log.d("HomeFragment", "Can Write Settings: " + showWritePermAlert);
          if (showWritePermAlert){
              SharedPreferences ringtonePreferences = getActivity().getSharedPreferences("chalisaApp",
                      Context.MODE_PRIVATE);
              Boolean isRingToneApplied = false;

              // The inner read gets the same value as the condition, so isRingToneApplied ends up
              // equal to the stored flag, and false when the key is absent.
              if(ringtonePreferences.getBoolean(
                      "isRingToneApplied", false)){
                  isRingToneApplied = ringtonePreferences.getBoolean(
                          "isRingToneApplied", false);
              }

              if(isRingToneApplied){
                  removeRingtone();
              }else{
                  setRingtone();
              }
          }else {
              AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
              alertDialogBuilder.setTitle("Settings Permission Needed!");
              alertDialogBuilder.setMessage("Please enable settings permission");
              alertDialogBuilder.setPositiveButton("Ok",
                      new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(DialogInterface arg0, int arg1) {
                              // Opens the system page where this package, given by its package:
                              // URI, can be allowed to change system settings.
                              Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                              intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                              startActivity(intent);
                              arg0.dismiss();
                          }
                      });
              alertDialogBuilder.setNegativeButton(getString(R.string.close_no),
                      new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(DialogInterface arg0, int arg1) {
                              arg0.dismiss();
                          }
                      });

              AlertDialog alertDialog = alertDialogBuilder.create();
              alertDialog.show();
          }
      } else {
          // Below M no runtime check is made, and no ringtone dialog opens either.
          showWritePermAlert = true;
      }
      return showWritePermAlert;
  }

  /**
   * Called from onCreateView. The order is the call-state listener, the controls, the player, the
   * lyric view and font size, the ad ids, the three ads, and last the saved language.
   */
  private void initViews(View rootView){
      telephonyManager = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
      // Call-state updates are delivered to phoneStateListener from here on, until the view is
      // destroyed.
      telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

      playAndPauseButton = rootView.findViewById(R.id.playAndPause);
      repeatButton = rootView.findViewById(R.id.repeatChalisa);
      bellButton = rootView.findViewById(R.id.ganta);
      stopButton = rootView.findViewById(R.id.stopButton);
      seekBar = rootView.findViewById(R.id.seekBar);
      startTimeView = rootView.findViewById(R.id.startTimeField);
      endTimeView = rootView.findViewById(R.id.endTimeField);

      // Stop stays disabled until startPlayback enables it, so it cannot be pressed before
      // anything has played.
      seekBar.setClickable(false);
      stopButton.setEnabled(false);

      playAndPauseButton.setOnClickListener(this);
      stopButton.setOnClickListener(this);
      bellButton.setOnClickListener(this);
      repeatButton.setOnClickListener(this);

      seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onStopTrackingTouch (SeekBar seekBar){
          }
          @Override
          public void onStartTrackingTouch (SeekBar seekBar){
          }

          @Override
          public void onProgressChanged (SeekBar seekBar, int progress,boolean fromUser){
              // Only user drags seek the player; progressRunnable's own setProgress calls arrive
              // with fromUser false, so they do not loop back into seekTo.
              if (fromUser){
                  mediaPlayer.seekTo(progress);
              }
          }
      });

      // MediaPlayer.create returns a player already prepared, so the first start needs no prepare
      // call.
      mediaPlayer = MediaPlayer.create(getActivity(), R.raw.chalisa);

      mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
          @Override
          public void onCompletion(MediaPlayer arg0) {
              // Polling is removed before any restart; startPlayback posts it again, so at most
              // one chain runs after a repeat.
              seekBar.setProgress(0);
              handler.removeCallbacks(progressRunnable);

              playing = false;
              playAndPauseButton.setImageResource(R.drawable.player_play);
              startTimeView.setText("00:00");
              playAndPauseButton.setKeepScreenOn(false);
              // Returns to the first line so the next pass, or the idle screen, starts from the
              // top.
              lyricsView.setText(R.string.sloka1);
              // Example: with remainingRepeats 1 the track starts once more and the count drops to
              // 0; the next completion stops.
              if(remainingRepeats > 0){
                  playAndPauseButton.setKeepScreenOn(true);
                  startPlayback();
                  playing = true;
              }
          }
      });

      repeatIndicator = rootView.findViewById(R.id.repeatIndicator);
      lyricsView = rootView.findViewById(R.id.lyrics);
      // The lyric typeface comes from the app's assets, so the font file must ship under fonts/.
      Typeface tp = Typeface.createFromAsset(getActivity().getAssets(), "fonts/gautami.ttf");
      lyricsView.setTypeface(tp);
      lyricsView.setText(R.string.sloka1);

      SharedPreferences prefs = getActivity().getSharedPreferences(
              "chalisaApp", Context.MODE_PRIVATE);
      Boolean isLyricsHide = prefs.getBoolean("isLyricsHide", false);

      // Hidden lyrics stay hidden after a restart. The font size is set either way, so that
      // showing them again uses the stored size.
      if(!(isLyricsHide)){
          lyricsView.setVisibility(View.VISIBLE);
      }else{
          lyricsView.setVisibility(View.INVISIBLE);
      }
      // Applied whether or not the lyrics are hidden; see setLyricsFontSize for the sizes it
      // accepts.
      int previousFontSize = getActivity().getSharedPreferences(
              "chalisaApp", Context.MODE_PRIVATE).getInt("fontSize", 22);
      setLyricsFontSize(previousFontSize);

      // Runs before the AppConfig default ad ids are read below.
      AppConfig.init(getContext());


      SharedPreferences sharedPrefs = getActivity().getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
      // An id stored in preferences wins; the AppConfig value is used only when the key is absent.
      String bannerAdId = sharedPrefs.getString(
              "bannerAdId", AppConfig.defaultBannerAdId);
      String interestitialAdId = sharedPrefs.getString(
              "interestitialAdId", AppConfig.defaultInterstitialAdId);
      String nativeAdId = sharedPrefs.getString(
              "nativeAdId", AppConfig.defaultNativeAdId);



      //Creating banner ad
      bannerAd = new AdView(getActivity());
      bannerAd.setAdSize(AdSize.BANNER);
      bannerAd.setAdUnitId(bannerAdId);
      // The banner starts hidden; showBannerAd makes it visible when playback starts.
      bannerAd.setVisibility(View.GONE);

      bannerAd.setAdListener(new AdListener() {
          @Override public void onAdFailedToLoad(int errorCode) {
          }
          @Override public void onAdLoaded() { }
          @Override public void onAdOpened() {
          }
      });

      AdRequest adRequest = new AdRequest.Builder().build();
      bannerAd.loadAd(adRequest);

      contentLayout = rootView.findViewById(R.id.contentRelativeLayout);
      bottomPlayerLayout = rootView.findViewById(R.id.bottomnPlayerLayout);

      RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams
              (RelativeLayout.LayoutParams.WRAP_CONTENT,
                      RelativeLayout.LayoutParams.WRAP_CONTENT);
      // The banner is placed just above the bottom player bar inside contentLayout, which relies
      // on that bar having an id.
      adParams.addRule(RelativeLayout.ABOVE, bottomPlayerLayout.getId());

      contentLayout.addView(bannerAd, adParams);


      //Creating Native ad
      final TemplateView template = rootView.findViewById(R.id.my_template);
      // The native template starts hidden and is shown only by a native ad load callback.
      template.setVisibility(View.GONE);

      AdLoader.Builder builder = new AdLoader.Builder(getContext(), nativeAdId);

      builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
          @Override
          public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
              // This first native ad is shown only when the fragment is started and the track is
              // not playing; otherwise it is dropped and the template stays hidden.
              if(!mediaPlayer.isPlaying() && started){
                  template.setVisibility(View.VISIBLE);
                  template.setNativeAd(unifiedNativeAd);
              }
          }
      });

      builder.withAdListener(new AdListener() {
          @Override
          public void onAdFailedToLoad(int errorCode) {

          }
      });

      NativeAdOptions adOptions = new NativeAdOptions.Builder()
              .build();
      builder.withNativeAdOptions(adOptions);

      // A single native ad is requested when the view is built; later loads go through
      // loadNativeAd.
      builder.build().loadAd(new AdRequest.Builder().build());


      //creating Interstitial ad
      interstitialAd = new InterstitialAd(getActivity());
      interstitialAd.setAdUnitId(interestitialAdId);
      interstitialAd.setAdListener(new AdListener() {
          @Override public void onAdClosed() { }
          @Override public void onAdFailedToLoad(int errorCode) {
              System.out.println("ad failed" + errorCode);
          }
          @Override public void onAdLeftApplication() {
          }
          @Override
          public void onAdLoaded() {
              System.out.println("ad loaded");
          }

          @Override
          public void onAdOpened() {
              System.out.println("ad opened");
          }
      });

      // Applied last, after every view is in place.
      MainActivity mainActivity = (MainActivity) getActivity();
      if (mainActivity != null) {
          mainActivity.applySavedLanguage();
      }
  }

  /**
   * getDimension returns pixels, hence COMPLEX_UNIT_PX. Any value other than 18, 20, 22, 24 or 26
   * leaves the current size unchanged.
   */
  private void setLyricsFontSize(int fontSize) {
      if(fontSize == 18) {
          lyricsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_18));
      }else if(fontSize == 20){
          lyricsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_20));
      }else if(fontSize == 22){
          lyricsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_22));
      }else if(fontSize == 24){
          lyricsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_24));
      }else if(fontSize == 26){
          lyricsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_26));
      }

  }

  /**
   * Called from startPlayback while started, so an ad can be ready by the time of a pause, a stop
   * or the ad position.
   */
  private void loadInterstitialAd() {
      AdRequest adRequest = new AdRequest.Builder().build();
      interstitialAd.loadAd(adRequest);
  }

  /**
   * Runs only while started. It hides the banner and loads a fresh native ad with the stored id or
   * the default one. Unlike the first load in initViews, its callback shows the template without
   * checking playback. It is called on pause, on stop and at the ad position.
   */
  public void loadNativeAd() {
      if(started){
          bannerAd.setVisibility(View.GONE);

          String nativeAdId = getActivity().getSharedPreferences("chalisaApp", Context.MODE_PRIVATE).getString(
                  "nativeAdId", AppConfig.defaultNativeAdId);
          final TemplateView template = rootView.findViewById(R.id.my_template);

          AdLoader.Builder builder = new AdLoader.Builder(getContext(), nativeAdId);

          builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
              @Override
              public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                  template.setVisibility(View.VISIBLE);
                  template.setNativeAd(unifiedNativeAd);
              }
          });

          builder.withAdListener(new AdListener() {
              @Override
              public void onAdFailedToLoad(int errorCode) {

              }
          });

          NativeAdOptions adOptions = new NativeAdOptions.Builder()
                  .build();
          builder.withNativeAdOptions(adOptions);

          builder.build().loadAd(new AdRequest.Builder().build());
          }
  }

  /**
   * Swaps the native template for the banner; startPlayback calls it at every start, repeats
   * included.
   */
  public void showBannerAd(){
      TemplateView template = rootView.findViewById(R.id.my_template);
      template.setVisibility(View.GONE);
      bannerAd.setVisibility(View.VISIBLE);
  }

  TextView lyricsView;
  TextView repeatIndicator;
  TelephonyManager telephonyManager;
  /**
   * Starts the player, requests audio focus, handles the ads, sets the seek bar maximum once,
   * fills in both time fields, starts polling, enables stop, takes one play from remainingRepeats
   * and updates the repeat text. Callers set playing to true after it returns.
   */
  public void startPlayback()  {

      mediaPlayer.start();
      requestAudioFocus();

      //Load Interstitial ad when the activity is alive
      if(started) {
          loadInterstitialAd();
      }
      showBannerAd();

      // Duration and position are in milliseconds.
      duration = mediaPlayer.getDuration();
      currentPosition = mediaPlayer.getCurrentPosition();
      if (seekMaxInitialized == 0) {
          seekBar.setMax((int) duration);
          seekMaxInitialized = 1;
      }

      // Shown as mm:ss, with minutes = ms / 60000 and seconds = total seconds - minutes * 60.
      // Example: 310500 ms gives 5 minutes and 310 - 300 = 10 seconds, so "05:10".
      endTimeView.setText(String.format("%02d:%02d",
              TimeUnit.MILLISECONDS.toMinutes((long) duration),
              TimeUnit.MILLISECONDS.toSeconds((long) duration) -
                      TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) duration))
      ));

      startTimeView.setText(String.format("%02d:%02d",
              TimeUnit.MILLISECONDS.toMinutes((long) currentPosition),
              TimeUnit.MILLISECONDS.toSeconds((long) currentPosition) -
                      TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) currentPosition))
      ));

      seekBar.setProgress((int) currentPosition);
      // The first tick comes 500 ms later; after that progressRunnable posts itself again.
      handler.postDelayed(progressRunnable, 500);
      stopButton.setEnabled(true);
      playAndPauseButton.setImageResource(R.drawable.player_pause);
      // Lowered after the start, so during a pass it counts the plays still to come after this
      // one.
      remainingRepeats--;

      // Example: repeatCount 3 and remainingRepeats 2 after the first start give "Repeat : 1/3";
      // the last pass gives "Repeat : 3/3".
      repeatIndicator.setText("Repeat : " + (repeatCount - remainingRepeats) + "/" + repeatCount);

      MainActivity mainActivity = (MainActivity) getActivity();
      if (mainActivity != null) {
          mainActivity.applySavedLanguage();
      }
  }

  /**
   * Handles the play/pause button. The pause branch keeps the position, shows a loaded
   * interstitial while started, and asks for a native ad.
   */
  public void togglePlayback() {
      // A fresh start reloads the repeat count from preferences, which defaults to 1, and resets
      // the remaining plays. A pass paused part-way (the seek bar is not back at 0) resumes: the
      // count is kept, and the increment offsets startPlayback's decrement for the same pass.
      if(!playing) {
          if (seekBar.getProgress() > 0) {
              // Example: paused during pass 2 of 3, with 1 left, this makes 2; startPlayback
              // brings it back to 1, and the text still reads 2/3.
              remainingRepeats++;
          } else {
              SharedPreferences prefs = getActivity().getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
              repeatCount = prefs.getInt("repeatCount", 1);
              remainingRepeats = repeatCount;
          }
          playAndPauseButton.setKeepScreenOn(true);
          startPlayback();
          playing = true;
      } else {
          // Polling is not removed here, so progressRunnable keeps ticking at the paused position;
          // the seek bar stays above 0, and togglePlayback reads that as a resume.
          mediaPlayer.pause();
          playAndPauseButton.setImageResource(R.drawable.player_play);
          playing = false;
          playAndPauseButton.setKeepScreenOn(false);

          //Show Interstitial ad when the activity is alive
          if (interstitialAd.isLoaded() && started) {
              interstitialAd.show();
          }

          loadNativeAd();
      }
  }

  /**
   * Opens a confirm dialog. Yes puts back the saved default ringtone, or the system default URI
   * when none was saved, then clears the flag and rebuilds the menu. The try only covers building
   * and showing the dialog; the button handlers run later, outside it.
   */
  public void removeRingtone(){
      try{
          AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
          alertDialogBuilder.setTitle(getString(R.string.remove_ringtone_title));
          alertDialogBuilder.setMessage(getString(R.string.remove_ringtone_msg));
          alertDialogBuilder.setPositiveButton(getString(R.string.close_yes),
                  new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface arg0, int arg1) {
                          SharedPreferences ringtonePrefs = getActivity().getSharedPreferences(
                                  "chalisaApp", Context.MODE_PRIVATE);
                          String existingRingtoneUri = ringtonePrefs.getString(
                                  "existingRingtonePath",
                                  RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE).toString());
                          Uri ringtoneUri = Uri.parse(existingRingtoneUri);
                          RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                          // The toast uses MainActivity's application context, so it does not rely
                          // on this fragment still being attached.
                          Toast.makeText(MainActivity.getAppContext(), "Ringtone changed to Default!", Toast.LENGTH_SHORT).show();
                          SharedPreferences.Editor ringtoneFlagPrefs = ringtonePrefs.edit();
                          ringtoneFlagPrefs.putBoolean("isRingToneApplied", false);
                          ringtoneFlagPrefs.commit();
                          arg0.dismiss();
                          // Rebuilt so the menu item reads "Set RingTone" again.
                          onCreateOptionsMenu(optionsMenu, menuInflater);
                      }
                  });
          alertDialogBuilder.setNegativeButton(getString(R.string.close_no),
                  new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface arg0, int arg1) {
                          arg0.dismiss();
                      }
                  });

          AlertDialog closeAlertDialog = alertDialogBuilder.create();
          closeAlertDialog.show();
      }catch (Exception e){
          Toast.makeText(getActivity(), "Failed to remove ringtone! Try Again", Toast.LENGTH_SHORT).show();
      }
  }

  /**
   * Static, so every instance shares one manager and one listener.
   */
  public static AudioManager audioManager;
  public static AudioManager.OnAudioFocusChangeListener audioFocusListener;
  /**
   * Requests full focus on the music stream with the listener stored in the static field at the
   * time of the call. A new listener, which only logs each change, is stored only when the request
   * is granted, and only later requests pass it. No focus change alters playback.
   */
  public void requestAudioFocus() {
      audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

      // 0 is AUDIOFOCUS_REQUEST_FAILED, the result kept when no AudioManager is available.
      int audio_focus_request_granted = 0;

      if (audioManager != null) {
          audio_focus_request_granted = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
      }

      if (audio_focus_request_granted == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
          audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
              @Override
              public void onAudioFocusChange(int focusChange){
                  switch(focusChange){
                      case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                          System.out.println("loss transient");
                          break;
                      //Gain focus
                      case AudioManager.AUDIOFOCUS_GAIN:
                          System.out.println("focus gain");
                          break;
                      case AudioManager.AUDIOFOCUS_LOSS:
                      case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                          System.out.println("focus lost");
                          break;
                  }
              }
          };
      }
  }

  /**
   * Created with the fragment, registered in initViews and unregistered in onDestroyView. Polling
   * is not stopped on a call, so the seek bar stays above 0 and the next play press resumes the
   * same pass.
   */
  private PhoneStateListener phoneStateListener = new PhoneStateListener() {

      @Override
      public void onCallStateChanged(int state, String incomingNumber) {
          // Idle is ignored, so playback does not resume after a call ends. Ringing and an active
          // call both pause the player and release keep-screen-on.
          if(state!=TelephonyManager.CALL_STATE_IDLE){
              try {
                  switch (state) {
                      case TelephonyManager.CALL_STATE_RINGING:
                          mediaPlayer.pause();
                          playAndPauseButton.setImageResource(R.drawable.player_play);
                          playing = false;
                          playAndPauseButton.setKeepScreenOn(false);
                          break;

                      case TelephonyManager.CALL_STATE_OFFHOOK:
                          mediaPlayer.pause();
                          playAndPauseButton.setImageResource(R.drawable.player_play);
                          playing = false;
                          playAndPauseButton.setKeepScreenOn(false);
                          break;

                      default:
                          Log.i("Default", "Unknown phone state=" + state);
                  }
              } catch (Exception e) {
                  Log.i("Exception", "PhoneStateListener() e = " + e);
              }
          }
      }
  };

  /**
   * Opens a confirm dialog. Yes saves the current default ringtone, then sets the bundled raw
   * track as the system ringtone and rebuilds the menu. As in removeRingtone, the try covers only
   * building and showing the dialog.
   */
  public void setRingtone(){

      try {
          AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
          alertDialogBuilder.setTitle(getString(R.string.set_ringtone_title));
          alertDialogBuilder.setMessage(getString(R.string.set_ringtone_msg));

          alertDialogBuilder.setPositiveButton(getString(R.string.close_yes),
                  new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface arg0, int arg1) {
                          SharedPreferences ringtonePrefs = getActivity().getSharedPreferences(
                                  "chalisaApp", Context.MODE_PRIVATE);
                          SharedPreferences.Editor ringtoneFlagPrefs = ringtonePrefs.edit();
                          ringtoneFlagPrefs.putBoolean("isRingToneApplied", true);
                          // The current default ringtone is saved before it is replaced, so
                          // removeRingtone can put it back. The flag and the path are committed
                          // together, before the system setting changes.
                          // A phone with no ringtone saves no path, so removeRingtone falls back
                          // to the default URI.
                          Uri existingRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE);
                          ringtoneFlagPrefs.putString("existingRingtonePath",
                                  existingRingtoneUri == null ? null : existingRingtoneUri.toString());
                          ringtoneFlagPrefs.commit();

                          // An android.resource URI for this package's raw chalisa resource, the
                          // same track that initViews plays.
                          Uri uri = Uri.parse("android.resource://" + getActivity().getPackageName()
                                  + "/raw/" + "chalisa");
                          RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri);
                          Toast.makeText(MainActivity.getAppContext(), "Ringtone changed Successfully!", Toast.LENGTH_SHORT).show();
                          onCreateOptionsMenu(optionsMenu, menuInflater);
                      }
                  });
          alertDialogBuilder.setNegativeButton(getString(R.string.close_no),
                  new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface arg0, int arg1) {
                          arg0.dismiss();
                      }
                  });

          AlertDialog closeAlertDialog = alertDialogBuilder.create();
          closeAlertDialog.show();
      }catch (Exception e){
          Toast.makeText(getActivity(), "Failed to change ringtone! Try Again", Toast.LENGTH_SHORT).show();
      }
  }

  /**
   * Dispatches on the view id for the four buttons registered in initViews.
   */
  @Override
  public void onClick(View view) {
      if(view.getId() == R.id.playAndPause){
          togglePlayback();
      }else if(view.getId() == R.id.stopButton){
          // Started first, so that a paused player also runs to the end and completes.
          mediaPlayer.start();
          mediaPlayer.seekTo((int) AppConfig.seekBackTime);
          seekBar.setProgress(0);
          // Polling stops, so the time text and the seek bar stay at zero while the player runs
          // on.
          handler.removeCallbacks(progressRunnable);
          playAndPauseButton.setImageResource(R.drawable.player_play);
          startTimeView.setText("00:00");
          playAndPauseButton.setKeepScreenOn(false);
          // With 0 left, the completion listener resets the screen and does not start again.
          remainingRepeats = 0;

          //Show Interstitial ad when the activity is alive
          if (interstitialAd.isLoaded() && started) {
              interstitialAd.show();
          }

          loadNativeAd();
          // Cleared after the ad calls; the next play press sees a seek bar at 0 and reloads the
          // repeat count.
          playing = false;

      }else if(view.getId() == R.id.ganta) {
          try {
              // A new player is made on each press. The button stays disabled until that player
              // completes, and the completion handler enables it again and releases the player.
              bellPlayer = MediaPlayer.create(getActivity(), R.raw.ghantasound);
              bellPlayer.start();
              bellButton.setEnabled(false);
              bellPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                  @Override
                  public void onCompletion(MediaPlayer arg0) {
                      bellButton.setEnabled(true);
                      arg0.release();
                  }
              });
              Boolean isVibrationOn = getActivity().getSharedPreferences("chalisaApp", Context.MODE_PRIVATE).getBoolean(
                      "isVibrationOn", true);
              if(isVibrationOn){
                  Vibrator vibrator = (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                  // A 500 ms vibration, made only when the stored flag, which defaults to true, is
                  // set.
                  vibrator.vibrate(500);
              }
          } catch (Exception e) {
              // Any failure while creating or starting the bell stops the main player.
              mediaPlayer.stop();
          }
      }else if(view.getId() == R.id.repeatChalisa) {
          final SharedPreferences prefs = getActivity().getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
          // Reading the stored count into remainingRepeats also replaces the plays left in a run
          // that is in progress.
          remainingRepeats = prefs.getInt("repeatCount", 1);

          View wheelLayout = View.inflate(getActivity(), R.layout.wheel_view, null);
          final WheelView wheelView = wheelLayout.findViewById(R.id.number_picker);
          wheelView.setOffset(1);
          wheelView.setItems(Arrays.asList(repeatNumbers));
          // Example: a stored count of 5 selects index 4, whose label is "5"; the default of 1
          // selects index 0.
          wheelView.setSelection(remainingRepeats - 1);

          wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
              @Override
              public void onSelected(int selectedIndex, String item) {
                  Log.d("Tag", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);

                  SharedPreferences.Editor editor = prefs.edit();
                  // Stores selectedIndex as the wheel reports it, on each selection change, before
                  // either dialog button is pressed; Cancel does not undo it.
                  editor.putInt("repeatCount", selectedIndex);
                  editor.commit();

              }
          });

          AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
          builder.setTitle("Select Repeat!");
          // Both buttons only dismiss, since the value was already saved by the wheel listener.
          builder.setMessage("").setView(wheelLayout)
                  .setPositiveButton("Set Repeat", new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                          dialog.dismiss();
                      }
                  })
                  .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                          dialog.dismiss();
                      }
                  })
                  .show();
      }
  }

  /**
   * Polls the player every 500 ms while posted. It re-posts itself at the end of each run, so it
   * keeps running until removeCallbacks is called, which happens on completion, on stop and when
   * the view is destroyed.
   * Each tick updates the elapsed time, the lyric line, the ad check and the seek bar.
   */
  private Runnable progressRunnable = new Runnable() {
      @Override
      public void run() {
          // Read fresh on each tick, so seeks and pauses show up by the next tick.
          currentPosition = mediaPlayer.getCurrentPosition();
          startTimeView.setText(String.format("%02d:%02d",
                  TimeUnit.MILLISECONDS.toMinutes((long) currentPosition),
                  TimeUnit.MILLISECONDS.toSeconds((long) currentPosition) -
                          TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) currentPosition))
          ));

          if(currentPosition > 0 && currentPosition < 310500) {
              if(currentPosition >= 0 && currentPosition < 13500){
                  lyricsView.setText(R.string.sloka1);
              }else if(currentPosition >= 13500 && currentPosition < 26500){
                  lyricsView.setText(R.string.sloka2);
              }else if(currentPosition >= 26500 && currentPosition < 39000){
                  lyricsView.setText(R.string.sloka3);
              }else if(currentPosition >= 39000 && currentPosition < 51500){
                  lyricsView.setText(R.string.sloka4);
              }else if(currentPosition >= 51500 && currentPosition < 64000){
                  lyricsView.setText(R.string.sloka5);
              }else if(currentPosition >= 64000 && currentPosition < 77500){
                  lyricsView.setText(R.string.sloka6);
              }else if(currentPosition >= 77500 && currentPosition < 89000){
                  lyricsView.setText(R.string.sloka7);
              }else if(currentPosition >= 89000 && currentPosition < 102500){
                  lyricsView.setText(R.string.sloka8);
              }else if(currentPosition >= 102500 && currentPosition < 115000){
                  lyricsView.setText(R.string.sloka9);
              }else if(currentPosition >= 115000 && currentPosition < 127000){
                  lyricsView.setText(R.string.sloka10);
              }else if(currentPosition >= 127000 && currentPosition < 138500){
                  lyricsView.setText(R.string.sloka11);
              }else if(currentPosition >= 138500 && currentPosition < 151500){
                  lyricsView.setText(R.string.sloka12);
              }else if(currentPosition >= 151500 && currentPosition < 163000){
                  lyricsView.setText(R.string.sloka13);
              }else if(currentPosition >= 163000 && currentPosition < 175500){
                  lyricsView.setText(R.string.sloka14);
              }else if(currentPosition >= 175500 && currentPosition < 186000){
                  lyricsView.setText(R.string.sloka15);
              }else if(currentPosition >= 186000 && currentPosition < 199000){
                  lyricsView.setText(R.string.sloka16);
              }else if(currentPosition >= 199000 && currentPosition < 223500){
                  lyricsView.setText(R.string.sloka17);
              }else if(currentPosition >= 223500 && currentPosition < 235500){
                  lyricsView.setText(R.string.sloka18);
              }else if(currentPosition >= 235500 && currentPosition < 247000){
                  lyricsView.setText(R.string.sloka19);
              }else if(currentPosition >= 247000 && currentPosition < 258000){
                  lyricsView.setText(R.string.sloka20);
              }else if(currentPosition >= 258000 && currentPosition < 270500){
                  lyricsView.setText(R.string.sloka21);
              }else if(currentPosition >= 270500 && currentPosition < 282000){
                  lyricsView.setText(R.string.sloka22);
              }else if(currentPosition >= 282000 && currentPosition < 291500){
                  lyricsView.setText(R.string.sloka23);
              }else if(currentPosition >= 291500 && currentPosition < 300500){
                  lyricsView.setText(R.string.sloka24);
              }else if(currentPosition >= 300500 && currentPosition < 310500){
                  lyricsView.setText(R.string.sloka25);
              }
          }else if(currentPosition >= 310500 && currentPosition < 842000) {
              if(currentPosition >= 310500 && currentPosition < 320000){
                  lyricsView.setText(R.string.sloka26);
              }else if(currentPosition >= 320000 && currentPosition < 330000){
                  lyricsView.setText(R.string.sloka27);
              }else if(currentPosition >= 330000 && currentPosition < 340000){
                  lyricsView.setText(R.string.sloka28);
              }else if(currentPosition >= 340000 && currentPosition < 350000){
                  lyricsView.setText(R.string.sloka29);
              }else if(currentPosition >= 350000 && currentPosition < 360000){
                  lyricsView.setText(R.string.sloka30);
              }else if(currentPosition >= 360000 && currentPosition < 373000){
                  lyricsView.setText(R.string.sloka31);
              }else if(currentPosition >= 373000 && currentPosition < 385000){
                  lyricsView.setText(R.string.sloka32);
              }else if(currentPosition >= 385000 && currentPosition < 395000){
                  lyricsView.setText(R.string.sloka33);
              }else if(currentPosition >= 395000 && currentPosition < 406000){
                  lyricsView.setText(R.string.sloka34);
              }else if(currentPosition >= 406000 && currentPosition < 417000){
                  lyricsView.setText(R.string.sloka35);
              }else if(currentPosition >= 417000 && currentPosition < 440000){
                  lyricsView.setText(R.string.sloka36);
              }else if(currentPosition >= 440000 && currentPosition < 452000){
                  lyricsView.setText(R.string.sloka37);
              }else if(currentPosition >= 452000 && currentPosition < 464000){
                  lyricsView.setText(R.string.sloka38);
              }else if(currentPosition >= 464000 && currentPosition < 475000){
                  lyricsView.setText(R.string.sloka39);
              }else if(currentPosition >= 475000 && currentPosition < 487000){
                  lyricsView.setText(R.string.sloka40);
              }else if(currentPosition >= 487000 && currentPosition < 498000){
                  lyricsView.setText(R.string.sloka41);
              }else if(currentPosition >= 498000){
                  lyricsView.setText(R.string.sloka42);
              }
          }

          // The window runs from adShowPosition to 500 ms after it, ends included, so with 500 ms
          // ticks usually one tick, and sometimes two, falls inside. Example: adShowPosition 60000
          // fires at a tick of 60200 and not at 60700.
          if(currentPosition >= AppConfig.adShowPosition && currentPosition <= (AppConfig.adShowPosition + 500)){

              //Show Interstitial ad when the activity is alive
              if (interstitialAd.isLoaded() && started) {
                  interstitialAd.show();
              }
              loadNativeAd();
          }

          // During the first 30 seconds each tick applies the saved language again.
          if(currentPosition <= 30000){
              MainActivity mainActivity = (MainActivity) getActivity();
              if (mainActivity != null) {
                  mainActivity.applySavedLanguage();
              }
          }

          seekBar.setProgress((int)currentPosition);
          // Posts itself again; only removeCallbacks ends the chain.
          handler.postDelayed(this, 500);
      }
  };

  @Override
  public void onResume() {
      super.onResume();
      // Starts from the current position with the repeat count left as it is, unlike a fresh press
      // of play.
      if(resumePlayback && !playing) {
          playAndPauseButton.setKeepScreenOn(true);
          startPlayback();
          playing = true;
          resumePlayback = false;
      }
  }

  @Override
  public void onStart() {
      super.onStart();
      MainActivity mainActivity = (MainActivity) getActivity();
      if (mainActivity != null) {
          mainActivity.applySavedLanguage();
      }
      // Set after the language is applied; ads may show and load from here on.
      started = true;
  }

  @Override
  public void onStop() {
      // Cleared before super.onStop, so no ad shows or loads once stopping begins.
      started = false;
      super.onStop();

  }

  /**
   * The player, its polling and the call-state listener belong to the view that initViews set
   * up; a recreated view sets up its own, so these go with the old one.
   */
  @Override
  public void onDestroyView() {
      handler.removeCallbacks(progressRunnable);
      telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
      // After release this player cannot be used again; a new view gets a new one from initViews.
      mediaPlayer.release();
      // Keeps the shared flag in step with the released player; resumePlayback is left as it is.
      playing = false;
      super.onDestroyView();
  }
}
