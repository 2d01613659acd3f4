/*
 * Runs on the event thread after showBook. Only the first run sends WindowOpened, using the
 * editor's opened flag, while every run sends BookViewOpened. On IME platforms with a Chinese UI
 * locale it applies the book view's IME settings, then gives focus back to the editor's window and
 * book view.
 */
package com.tf.calc.editor;

import com.tf.calc.view.CalcBookView;
import com.tf.common.i18n.LocaleManager;
import com.tf.common.util.PlatformUtil;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;

import java.util.Locale;

class EditorOpenTask implements Runnable {
    final CalcEditor editor;
    
    EditorOpenTask(CalcEditor app) {
        editor = app;
    }
    
    public void run() {
        // The flag is set before the event is sent, so WindowOpened still fires only once if the
        // event leads back into this task.
        if (!editor.opened) {
            editor.opened = true;
            
            editor.propertyChange(new CalcPropertyChangeEvent(
                    this, "WindowOpened", null, null));
        }
        
        editor.propertyChange(new CalcPropertyChangeEvent(
                this, "BookViewOpened", null, null));
        
        if (PlatformUtil.isImePlatform() && LocaleManager.getUiLocale().getLanguage().equals(Locale.CHINESE.getLanguage())) {
            ((CalcBookView)editor.getBookView()).applyImeSettings();
        }
        
        // The dialog owner window is focused first, then the book view within that window.
        editor.getRealWindow().getDialogOwner().requestFocus();
        ((CalcBookView) editor.getBookView()).requestFocusInWindow();
    }
}
