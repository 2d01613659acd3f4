/*
 * Builds one shared ActionMap when the class loads. It holds the New, Open, Save and Comments
 * actions under their names, every entry of the two edit action maps, and a Command for each
 * remaining window, toolbar and view command. Commands act on whichever editor ActiveEditors
 * reports as active when they fire. Later puts replace earlier ones, so a key present in both edit
 * maps keeps the CalcEditActions entry.
 */
package com.tf.calc.view;

import com.tf.calc.editor.CalcEditor;
import com.tf.calc.view.action.*;
import com.tf.common.manager.EditionManager;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.doc.SheetModel;
import com.tf.cvcalc.view.ActiveEditors;
import com.tf.cvcalc.view.action.*;

import java.awt.Frame;
import java.awt.event.*;

import javax.swing.*;

public class DefaultActionMap {
	public static final ActionMap MAP = new ActionMap();

	static {
		for (Action a : new Action[] {NewActions.NEW, OpenActions.OPEN, SaveActions.SAVE, CommentDisplayAction.INSTANCE}) {
			// Each action is keyed by its NAME value, for example Comments for the comment display
			// action.
			MAP.put(a.getValue(Action.NAME), a);
		}
		for (ActionMap map : new ActionMap[] {EditActions.INSTANCE, CalcEditActions.INSTANCE}) {
			for (Object key : map.keys()) {
				MAP.put(key, map.get(key));
			}
		}
		for (String name : new String[] {"Close", "PivotRefresh", "Standard", "Formatting", "Drawing", "Picture", "PivotToolbar",
				"ShowFormulas", "ProtectSheet", "FullScreen", "PrintPreview", "PivotPanel"}) {
			// These are put last, so they replace any same-named entry from the edit maps.
			MAP.put(name, new Command(name));
		}
	}

	static class Command extends AbstractAction {
		Command(String name) {
			super(name);
			// Close and PivotRefresh, matched by the prefixes Close and PivotR, get no selected
			// value and so appear as plain items; every other command starts unselected and
			// appears as a toggle.
			putValue(SELECTED_KEY, name.startsWith("Close") || name.startsWith("PivotR") ? null : Boolean.FALSE);
		}

		public void actionPerformed(ActionEvent e) {
			// An active editor must exist, and the active sheet is read up front even for commands
			// that do not use it.
			CalcEditor editor = ActiveEditors.getInstance().getActive();
			String name = (String) getValue(NAME);
			SheetModel sheet = editor.getBookView().getActiveSheet();
			if (name.equals("Close")) {
				// When embedded, closing stops if CloseActions.closeAll returns false; otherwise a
				// window-closing event is dispatched so the frame's own close handling runs.
				if (EditionManager.isEmbedded() && !CloseActions.closeAll(editor)) {
					return;
				}
				Frame frame = editor.getFrame();
				frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
			} else if (name.equals("ShowFormulas")) {
				sheet.setShowFormulas(!sheet.isShowFormulas());
				editor.getBookView().repaint();
				// The new flag reaches listeners in the showFormulas event, sent after the
				// repaint.
				editor.propertyChange(new CalcPropertyChangeEvent(sheet, "showFormulas", null, sheet.isShowFormulas()));
			} else if (name.equals("ProtectSheet")) {
				sheet.setProtected(!sheet.isProtected());
				// The selected state is read back from the sheet after the toggle rather than
				// being flipped on its own.
				putValue(SELECTED_KEY, sheet.isProtected());
				com.tf.calc.view.ui.DrawingUiState.INSTANCE.update();
			} else if (name.equals("FullScreen")) {
				// Full mode is entered when no full window exists and left otherwise; the selected
				// state then reflects whether a full window exists afterwards.
				editor.setFullMode(editor.getFullWindow() == null);
				putValue(SELECTED_KEY, editor.getFullWindow() != null);
			} else if (name.equals("PrintPreview")) {
				editor.setPreviewMode(!editor.isPreviewMode(), null);
				putValue(SELECTED_KEY, editor.isPreviewMode());
			} else if (name.equals("PivotPanel")) {
				editor.getPivotView();
				editor.setFloatableComponentVisible(name, !editor.isFloatableComponentVisible(name));
				com.tf.calc.view.ui.PivotMenuUpdater.INSTANCE.update();
			} else if (name.equals("PivotRefresh")) {
				editor.getPivotView().refresh();
			} else {
				// The names left over here, Standard, Formatting, Drawing, Picture and
				// PivotToolbar, flip the visibility of their toolbars.
				editor.setUISelected(name, !editor.isFloatableComponentVisible(name));
			}
		}
	}
}
