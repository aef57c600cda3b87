package com.mk.tour;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class FCMService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "mk_tour_dnd_bypass_v27";
    private static final String DEFAULT_TITLE = "MK TOUR";
    private static final String SOUND_NAME = "notification_music24"; 
    private static final String ACCENT_COLOR = "#2962FF";
    private static final String WAKE_LOCK_TAG = "mktour:alarm_bypass_lock"; 

    private static final long[] VIBRATION_PATTERN = {0, 250, 100, 250};

    private static final AtomicInteger NOTIFICATION_SEQUENCE = new AtomicInteger((int) (System.currentTimeMillis() % 100000));
    private static final ExecutorService SOUND_QUEUE = Executors.newSingleThreadExecutor();
    static final AtomicInteger ACTIVE_SOUNDS = new AtomicInteger(0);

    static final Object WAKE_LOCK_SYNC = new Object();
    static PowerManager.WakeLock wakeLock = null;

    private String _clean(String _str) {
        if (_str == null) return "";
        if (_str.length() > 1000) return _str.substring(0, 1000) + "...";
        return _str.trim();
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage _rem) {
        try {
            String _tStr = DEFAULT_TITLE;
            String _msgStr = "";
            
            if (_rem.getData() != null && !_rem.getData().isEmpty()) {
                for (Map.Entry<String, String> _entry : _rem.getData().entrySet()) {
                    if (_entry.getKey() == null || _entry.getValue() == null) continue;
                    
                    String _key = _entry.getKey().trim().toLowerCase();
                    String _valStr = _clean(_entry.getValue()); 
                    
                    if (_key.equals("title")) {
                        _tStr = _valStr;
                    } else if (_key.equals("body") || _key.equals("message") || _key.equals("msg") || _key.equals("text")) {
                        _msgStr = _valStr;
                    } 
                }
            }
            
            if (_rem.getNotification() != null) {
                if (_rem.getNotification().getTitle() != null && !_rem.getNotification().getTitle().isEmpty()) {
                    _tStr = _clean(_rem.getNotification().getTitle());
                }
                if (_rem.getNotification().getBody() != null && !_rem.getNotification().getBody().isEmpty()) {
                    _msgStr = _clean(_rem.getNotification().getBody());
                }
            }

            if (_msgStr.isEmpty()) {
                _msgStr = "নতুন একটি নোটিফিকেশন এসেছে!";
            }

            _dispatchNotification(_tStr, _msgStr, _rem.getData());
            _dispatchAudioSequence(this.getApplicationContext());

        } catch (Exception e) {
        }
    }

    private void _dispatchNotification(String _title, String _body, Map<String, String> _data) {
        try {
            Context _ctx = this.getApplicationContext();
            Intent _it = new Intent(_ctx, MehediSplashActivity.class);
            
            // Explicitly wrap Intent with app package and launcher category
            _it.setPackage(getPackageName());
            _it.setAction(Intent.ACTION_MAIN);
            _it.addCategory(Intent.CATEGORY_LAUNCHER);

            _it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP 
                       | Intent.FLAG_ACTIVITY_SINGLE_TOP); 
            
            _it.putExtra("title", _title);
            _it.putExtra("message", _body);
            
            // Copy additional FCM data parameters into the intent extras
            if (_data != null) {
                for (Map.Entry<String, String> _e : _data.entrySet()) {
                    if (_e.getKey() != null && _e.getValue() != null) {
                        _it.putExtra(_e.getKey(), _clean(_e.getValue()));
                    }
                }
            }

            int _reqCode = NOTIFICATION_SEQUENCE.incrementAndGet();

            int _intentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                _intentFlags |= PendingIntent.FLAG_IMMUTABLE;
            }
            
            PendingIntent _pInt = PendingIntent.getActivity(
                _ctx, 
                _reqCode,
                _it, 
                _intentFlags
            );

            NotificationManager _mng = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            if (_mng == null) return;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Delete old channels
                try { 
                    _mng.deleteNotificationChannel("mk_tour_dnd_bypass_v25"); 
                    _mng.deleteNotificationChannel("mk_tour_dnd_bypass_v26"); 
                } catch (Exception _e) {}

                // Create the v27 channel if it does not exist yet
                if (_mng.getNotificationChannel(CHANNEL_ID) == null) {
                    NotificationChannel _ch = new NotificationChannel(
                        CHANNEL_ID,
                        DEFAULT_TITLE,
                        NotificationManager.IMPORTANCE_HIGH
                    );
                    _ch.setSound(null, null);
                    _ch.enableVibration(true);
                    _ch.setVibrationPattern(VIBRATION_PATTERN);
                    _ch.enableLights(true);
                    _ch.setLightColor(Color.parseColor(ACCENT_COLOR));
                    _ch.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    _ch.setBypassDnd(true); 

                    _mng.createNotificationChannel(_ch);
                }
            }

            int _ic = getResources().getIdentifier("ic_notification", "drawable", getPackageName());
            if (_ic == 0) {
                _ic = getApplicationInfo().icon;
            }

            NotificationCompat.Builder _build = new NotificationCompat.Builder(_ctx, CHANNEL_ID)
                .setSmallIcon(_ic)
                .setContentTitle(_title)
                .setContentText(_body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(_body)) 
                .setColor(Color.parseColor(ACCENT_COLOR))
                .setAutoCancel(true)
                .setSilent(true) 
                .setSound(null) 
                .setDefaults(0) 
                .setVibrate(VIBRATION_PATTERN) 
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(_pInt);

            Notification _n = _build.build();
            _mng.notify(_reqCode, _n);

        } catch (Exception e) {
        }
    }

    private static void _dispatchAudioSequence(final Context _ctx) {
        synchronized(WAKE_LOCK_SYNC) {
            ACTIVE_SOUNDS.incrementAndGet();
            if (wakeLock == null) {
                PowerManager _pm = (PowerManager) _ctx.getSystemService(Context.POWER_SERVICE);
                if (_pm != null) {
                    wakeLock = _pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKE_LOCK_TAG);
                    wakeLock.setReferenceCounted(false);
                }
            }
            if (wakeLock != null && !wakeLock.isHeld()) {
                wakeLock.acquire(10 * 60 * 1000L); 
            }
        }

        SOUND_QUEUE.execute(new Runnable() {
            @Override
            public void run() {
                MediaPlayer _mp = null;
                boolean _isReady = false;
                AudioManager _am = null;
                int _oldAlarm = -1, _oldMusic = -1, _oldRinger = -1;
                boolean _alarmMuted = false, _musicMuted = false;

                try {
                    try {
                        _am = (AudioManager) _ctx.getSystemService(Context.AUDIO_SERVICE);
                        if (_am != null) {
                            // the user's levels, put back once the sound has played
                            _oldAlarm = _am.getStreamVolume(AudioManager.STREAM_ALARM);
                            _oldMusic = _am.getStreamVolume(AudioManager.STREAM_MUSIC);
                            _oldRinger = _am.getRingerMode();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                try { 
                                    _alarmMuted = _am.isStreamMute(AudioManager.STREAM_ALARM);
                                    _musicMuted = _am.isStreamMute(AudioManager.STREAM_MUSIC);
                                    _am.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_UNMUTE, 0); 
                                    _am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0); 
                                } catch (Exception e) { }
                            }
                            try { 
                                int _maxA = _am.getStreamMaxVolume(AudioManager.STREAM_ALARM); 
                                _am.setStreamVolume(AudioManager.STREAM_ALARM, _maxA, 0); 
                            } catch (Exception e) { }
                            
                            try { 
                                int _maxM = _am.getStreamMaxVolume(AudioManager.STREAM_MUSIC); 
                                _am.setStreamVolume(AudioManager.STREAM_MUSIC, _maxM, 0); 
                            } catch (Exception e) { }
                            
                            int _rm = _am.getRingerMode();
                            if (_rm != AudioManager.RINGER_MODE_NORMAL) {
                                _am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                            }
                        }
                    } catch (Exception e) { }

                    _mp = new MediaPlayer();
                
                    AudioAttributes _attr = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM) 
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED) 
                        .build();
                    
                    _mp.setAudioAttributes(_attr);
                    _mp.setWakeMode(_ctx, PowerManager.PARTIAL_WAKE_LOCK); 
                    _mp.setVolume(1.0f, 1.0f);

                    int _rawId = _ctx.getResources().getIdentifier(SOUND_NAME, "raw", _ctx.getPackageName());
                    if (_rawId == 0) {
                        _rawId = _ctx.getResources().getIdentifier(SOUND_NAME, "raw", "com.mk.tour");
                    }
                    
                    if (_rawId != 0) {
                        try {
                            AssetFileDescriptor _afd = _ctx.getResources().openRawResourceFd(_rawId);
                            if (_afd != null) {
                                _mp.setDataSource(_afd.getFileDescriptor(), _afd.getStartOffset(), _afd.getLength());
                                _afd.close();
                                _mp.prepare();
                                _isReady = true;
                            }
                        } catch (Exception e) { }
                    }

                    // Fall back to the sound file in assets, trying several extensions
                    if (!_isReady) {
                        String[] _exts = {"", ".mp3", ".ogg", ".wav"};
                        for (String _ext : _exts) {
                            try {
                                AssetFileDescriptor _afd = _ctx.getAssets().openFd(SOUND_NAME + _ext);
                                if (_afd != null) {
                                    _mp.reset();
                                    _mp.setAudioAttributes(_attr);
                                    _mp.setWakeMode(_ctx, PowerManager.PARTIAL_WAKE_LOCK); 
                                    _mp.setVolume(1.0f, 1.0f); 
                                    try {
                                        _mp.setDataSource(_afd.getFileDescriptor(), _afd.getStartOffset(), _afd.getLength());
                                        _afd.close();
                                        _mp.prepare();
                                        _isReady = true;
                                        break;
                                    } catch (Exception e) { }
                                }
                            } catch (Exception e) { }
                        }
                    }

                    // Last resort: the system alarm or ringtone sound
                    if (!_isReady) {
                        try {
                            Uri _sUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                            if (_sUri == null) {
                                _sUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                            }
                            
                            _mp.reset();
                            _mp.setAudioAttributes(_attr);
                            _mp.setWakeMode(_ctx, PowerManager.PARTIAL_WAKE_LOCK); 
                            _mp.setVolume(1.0f, 1.0f); 
                            _mp.setDataSource(_ctx, _sUri);
                            _mp.prepare();
                            _isReady = true;
                        } catch (Exception e) { }
                    }

                    if (_isReady) {
                        final CountDownLatch _cdLatch = new CountDownLatch(1);
                        
                        _mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                _cdLatch.countDown();
                            }
                        });
                        _mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int w, int e) {
                                _cdLatch.countDown();
                                return true;
                            }
                        });

                        _mp.start();
                        
                        long _dur = _mp.getDuration();
                        long _awaitMs = (_dur > 0 && _dur < 6000) ? (_dur + 100) : 4000;
                        
                        _cdLatch.await(_awaitMs, TimeUnit.MILLISECONDS);
                        Thread.sleep(250); 
                    }

                } catch (Exception _ex) {
                } finally {
                    if (_mp != null) {
                        try {
                            _mp.stop();
                            _mp.release();
                        } catch (Exception e) { }
                    }
                    if (_oldRinger != -1) {
                        try {
                            _am.setStreamVolume(AudioManager.STREAM_ALARM, _oldAlarm, 0);
                            _am.setStreamVolume(AudioManager.STREAM_MUSIC, _oldMusic, 0);
                            if (_alarmMuted) _am.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_MUTE, 0);
                            if (_musicMuted) _am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
                            _am.setRingerMode(_oldRinger);
                        } catch (Exception e) { }
                    }
                    
                    synchronized(WAKE_LOCK_SYNC) {
                        if (ACTIVE_SOUNDS.decrementAndGet() <= 0) {
                            ACTIVE_SOUNDS.set(0);
                            if (wakeLock != null && wakeLock.isHeld()) {
                                try {
                                    wakeLock.release();
                                } catch (Exception e) { }
                            }
                        }
                    }
                }
            }
        });
    }
}
