/*
 * Wraps Android TextToSpeech: init creates the engine, which reports back asynchronously through
 * initListener. On SUCCESS the listener sets en-GB, a 0.9 speech rate and a male or female local
 * voice, then sets ready. speakNow flushes anything queued while enqueueSpeech appends; both only
 * log an error until ready is true. shutdown calls straight into the engine, so init must have run
 * first.
 */
package app.ui;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Log;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class TextToSpeechHelper {

    private TextToSpeech tts=null;
    /**
     * Set only by the init callback; until then speech calls log instead of speaking.
     */
    private boolean ready=false;
    private boolean useFemaleVoice;


    public void enqueueSpeech(String text) {
        if (ready)
            tts.speak(text, TextToSpeech.QUEUE_ADD, null);
        else Log.e("error", "TTS Not Initialized");
    }

    /**
     * voiceType 1 selects the female voice; any other value, not only 0, selects male.
     */
    public void init(Context c,int voiceType) {
// 0 -male, 1 -female
        if (voiceType==1) {
            useFemaleVoice=true;
        }
        else
        useFemaleVoice=false;
        try {
            // The engine binds asynchronously, so speech requested right after init is dropped
            // with a log until onInit succeeds.
            tts = new TextToSpeech(c,initListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void speakNow(String text) {
        if (ready)
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        else Log.e("error", "TTS Not Initialized");
    }

    public void shutdown() {
        tts.shutdown();
    }

    /**
     * Field initializers run at construction, before any init call, so this listener already
     * exists when passed to the engine.
     */
    private TextToSpeech.OnInitListener initListener =
            new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(final int status) {

                    if (status == TextToSpeech.SUCCESS) {

                        // The result of setLanguage is examined only after the voice is set and
                        // ready is set.
                        Locale loc = new Locale("en", "GB");

                        int result = tts.setLanguage(loc);
// тут можно регулировать скорость голоса
                        tts.setSpeechRate(0.9f);
// Устанавливаем женский или мужской голос
                        Set<String> feature = new HashSet<>();
                        feature.add(useFemaleVoice ? "female" : "male");

                        Voice voice = new Voice(useFemaleVoice ? "en-us-x-sfg#female_2-local" : "en-us-x-sfg#male_2-local",
                                new Locale("en","US"),
                                Voice.QUALITY_HIGH,
                                Voice.LATENCY_LOW,
                                true,
                                feature);

                        tts.setVoice(voice);

                        // Set even when the language check below fails, so speech calls still go
                        // through after that error is logged.
                        ready = true;

                        if (result == TextToSpeech.LANG_MISSING_DATA
                                || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            Log.e("error", "--------This Language is not supported");
                        }


                    } else {
                        Log.e("error", "---------Initialization Failed!");
                    }

                }
            };

}
