/*
 * Builds the editor's toolbars and menus from the shared action map and gives access to the book
 * view, its grid and the cell editor. The floatable toolbar names come from getFloatableNames,
 * which DefaultViewBean and ExtendedViewBean supply. Those names plus PivotPanel are the keys that
 * createFloatableComponent turns into toolbars or panels, and the View menu lists the same names.
 * Every toolbar button and menu item is looked up by action name in DefaultActionMap, and an
 * action that has a selected value becomes a toggle. The menu bar is built once and cached.
 */
package com.tf.calc.view;

import com.tf.calc.editor.CalcEditor;
import com.tf.common.control.*;
import com.tf.cvcalc.ctrl.*;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.view.bean.MainBean;
import com.tf.drawing.ui.DrawingToolBar;

import java.awt.Container;
import java.util.*;

import javax.swing.*;
import javax.swing.text.Document;

public abstract class CalcViewManager extends MainBean {
	final CalcEditor editor;
	private final CalcBookView bookView;
	/**
	 * Set and read only through its accessors; it is separate from the book view's book, which
	 * isModified checks.
	 */
	private Book workingBook;
	private JMenuBar menuBar;
	/**
	 * One holder per manager, created with no handler, so isActive starts out false.
	 */
	private final DrawingSelection drawingSelection = new DrawingSelection();

	protected CalcViewManager(CalcEditor editor) {
		this.editor = editor;
		bookView = new CalcBookView(editor);
	}

	public CalcBookView getMultiSheetView() {
		return bookView;
	}

	public GridView getSheetView() {
		return bookView.getGridView();
	}

	public Book getWorkingBook() {
		return workingBook;
	}

	public void setWorkingBook(Book book) {
		workingBook = book;
	}

	public boolean isModified() {
		return bookView.getBook().isModified();
	}

	public Document getCellEditorDocument() {
		// Asks the grid's default editor for its component at row 0, column 0 with a null value
		// and casts it to a text component; a default editor that is not text-based throws
		// ClassCastException.
		return ((javax.swing.text.JTextComponent) getSheetView().getDefaultEditor(Object.class)
				.getTableCellEditorComponent(getSheetView(), null, false, 0, 0)).getDocument();
	}

	public DrawingSelection getDrawingSelection() {
		return drawingSelection;
	}

	public ToolBarManager getToolBarManager() {
		// A new manager is made on each call from the current floatable names, with the editor
		// passed as the Kong the manager reads toolbars from.
		return new ToolBarManager(editor, getFloatableNames());
	}

	public Container getViewToolBar() {
		return (Container) editor.getFloatableComponent("Formatting");
	}

	public List<String> getFloatableComponentKeys() {
		// Copies the names so that adding PivotPanel leaves the subclass's list untouched; for
		// DefaultViewBean this gives Standard, Formatting, Drawing, PivotPanel.
		List<String> keys = new ArrayList<>(getFloatableNames());
		keys.add("PivotPanel");
		return keys;
	}

	public FloatableComponent createFloatableComponent(String key) {
		// Any key not matched below returns null.
		if (key.equals("Drawing")) {
			return new DrawingToolBar();
		} else if (key.equals("PivotPanel")) {
			// The pivot panel is taken from the editor instead of being built here.
			return editor.getPivotView();
		} else if (key.equals("Standard")) {
			// Each null in an action list becomes a separator between button groups.
			return new ActionToolBar(key, "New", "Open", "Save", null, "Cut", "Copy", "Paste", null, "Undo", "Redo", null, "PrintPreview");
		} else if (key.equals("Formatting")) {
			return new ActionToolBar(key, "ShowFormulas", "Comments", "ProtectSheet");
		} else if (key.equals("Picture")) {
			return new ActionToolBar(key, "FullScreen", "PrintPreview");
		} else if (key.equals("PivotToolbar")) {
			return new ActionToolBar(key, "PivotPanel", "PivotRefresh");
		}
		return null;
	}

	public JMenuBar getMenuBar() {
		// Built on the first call only; later calls return the same bar, so names added to the
		// floatable list afterwards never reach the View menu.
		if (menuBar == null) {
			menuBar = new CalcMenuBar();
			menuBar.add(menu("File", "New", "Open", "Save", "Close"));
			menuBar.add(menu("Edit", "Undo", "Redo", null, "Cut", "Copy", "Paste"));
			List<String> view = new ArrayList<>(getFloatableNames());
			// The null adds a separator between the toolbar toggles and the other view commands.
			view.addAll(Arrays.asList("PivotPanel", null, "Comments", "ShowFormulas", "FullScreen", "PrintPreview"));
			menuBar.add(menu("View", view.toArray(new String[0])));
			menuBar.add(menu("Tools", "ProtectSheet"));
		}
		return menuBar;
	}

	/** Makes a menu of the actions; a toggle is a ToggleMenuItem named as CalcEditor finds it. */
	private static JMenu menu(String title, String... actions) {
		JMenu menu = new JMenu(title);
		for (String name : actions) {
			Action a = name == null ? null : DefaultActionMap.MAP.get(name);
			// A null name and a name missing from the action map both produce a separator.
			if (a == null) {
				menu.addSeparator();
			} else if (a.getValue(Action.SELECTED_KEY) == null) {
				menu.add(a);
			} else {
				ToggleMenuItem item = new ToggleMenuItem(a);
				// Comments and ShowFormulas get fixed names; other names are shortened and then
				// get MenuItem appended, so Formatting gives FormatMenuItem, PivotToolbar gives
				// PivotMenuItem and Standard gives StandardMenuItem.
				item.setName(name.equals("Comments") ? "CommentItem" : name.equals("ShowFormulas") ? "ShowFormulasItem"
						: name.replace("Formatting", "Format").replace("PivotToolbar", "Pivot") + "MenuItem");
				menu.add(item);
			}
		}
		return menu;
	}

	/**
	 * A fixed, non-floating toolbar named after its key. Each non-null action name must be present
	 * in the action map, because its action is read without a null check; actions that have a
	 * selected value become toggle buttons.
	 */
	static class ActionToolBar extends JToolBar implements ToolBarComponent, CalcControl {
		ActionToolBar(String name, String... actions) {
			super(name);
			setName(name);
			setFloatable(false);
			for (String action : actions) {
				if (action == null) {
					addSeparator();
				} else if (DefaultActionMap.MAP.get(action).getValue(Action.SELECTED_KEY) != null) {
					add(new JToggleButton(DefaultActionMap.MAP.get(action)));
				} else {
					add(DefaultActionMap.MAP.get(action));
				}
			}
		}
	}

	/**
	 * Returns a mutable copy so that subclasses such as ExtendedViewBean can append names to it.
	 */
	static List<String> names(String... names) {
		return new ArrayList<>(Arrays.asList(names));
	}
}
