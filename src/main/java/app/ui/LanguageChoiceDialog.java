/*
 * Dialog fragment offering a single-choice list whose indexes 0, 1 and 2 map to the en, es and ru
 * locales. The row for the current Menu.appLanguage is preselected, taps only record their index
 * in the static pendingChoice, and OK acts on it later by applying the locale, saving it through
 * TenseHtml.saveLanguage and restarting the Menu activity. Cancel and Back clear pendingChoice so
 * a stale tap is not applied when the dialog is shown again. The restart is done by scheduling a
 * PendingIntent for Menu through AlarmManager about 100 ms ahead, then finishing the hosting
 * activity.
 */
package app.ui;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import top.torlaza.free_grammar.Menu;
import top.torlaza.free_grammar.R;
import top.torlaza.free_grammar.TenseHtml;

/* Диалоговое окно, реализующее выбор языка ------------------------------- */
public class LanguageChoiceDialog extends DialogFragment {
    /**
     * Row index of the language in effect when the dialog opened, or -1 if Menu.appLanguage is
     * none of en, es and ru.
     */
    int selectedLanguage;
    /**
     * Static, so it outlives each dialog instance. -1 means nothing was tapped; Cancel and Back
     * reset it.
     */
    static int pendingChoice = -1;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
// Определяем текущий язык из Menu.appLanguage
        int currentLang;
        // This index order must match both the list's item order and the OK handler's mapping; for
        // example appLanguage "es" gives 1, preselecting the second row.
        if (Menu.appLanguage.equals("en")) currentLang = 0;
        else if (Menu.appLanguage.equals("es")) currentLang = 1;
        else if (Menu.appLanguage.equals("ru")) currentLang = 2;
        else currentLang = -1; // неизвестный язык
        // With -1, setSingleChoiceItems shows no row as checked.
        selectedLanguage = currentLang;

// Загружаем View заголовка
        View titleView = getActivity().getLayoutInflater().inflate(R.layout.title, null);

// Форматируем заголовок через fromHtml
        TextView tvTitle = titleView.findViewById(R.id.tvTitle);
        String rawTitle = tvTitle.getText().toString();
        // Html.fromHtml turns markup in the title layout's text into styled text.
        tvTitle.setText(Html.fromHtml(rawTitle));

// Создаём диалог
        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
        adb.setCustomTitle(titleView)
                .setSingleChoiceItems(R.array.toppings, selectedLanguage,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only records the index; nothing is applied until OK is pressed.
                                pendingChoice = which;
                            }
                        })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        int chosen = pendingChoice;
                        // No tap since the last reset means there is nothing to change.
                        if (chosen == -1) {
                            return;
                        }
                        // Picking the language already in use skips the locale change and the
                        // restart.
                        if (chosen == selectedLanguage) {
                            return;
                        }

                        String lang;
                        Locale newLocale;

                        if (chosen == 0) {
                            lang = "en";
                            newLocale = new Locale("en");
                        } else if (chosen == 1) {
                            lang = "es";
                            newLocale = new Locale("es");
                        } else if (chosen == 2) {
                            lang = "ru";
                            newLocale = new Locale("ru");
                        } else {
                            // Any other index falls back to English.
                            lang = "en";
                            newLocale = new Locale("en");
                        }

// Применяем новый язык
                        Locale.setDefault(newLocale);
                        // Locale.setDefault covers JVM-wide defaults, while updateConfiguration
                        // switches this context's resource lookups to the new locale right away.
                        Configuration config = getResources().getConfiguration();
                        config.locale = newLocale;
                        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

// Сохраняем выбор
                        TenseHtml.saveLanguage(getActivity(), lang);

// Перезапускаем активность
                        Intent intent = new Intent(getActivity(), Menu.class);
                        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with the same
                        // request code, so only the newest restart stays pending.
                        PendingIntent pendingIntent = PendingIntent.getActivity(
                                getActivity(), 123456, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                        AlarmManager mgr = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        // RTC fires at wall-clock time now plus 100 ms without waking the device;
                        // finishing right after lets Menu reopen from the alarm under the new
                        // locale.
                        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
                        getActivity().finish();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
// Сбрасываем pendingChoice
                        pendingChoice = -1;
                    }
                });

        return adb.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Back and outside touches arrive here, while the Cancel button goes through its own
        // listener, so both paths clear pendingChoice.
        pendingChoice = -1;
    }
}
