/*
 * Builds the containers that hold the editor's floatable components, each owned by the editor.
 * Toolbars get a docked or floating toolbar container, and dockable panels get a docking window or
 * a floating dialog. Any other component makes both methods return null.
 */
package com.tf.calc.editor;

import com.tf.calc.view.DockingWindowContainer;
import com.tf.calc.view.FloatingDialog;
import com.tf.calc.view.dlg.DockablePanel;
import com.tf.common.control.FloatableComponent;
import com.tf.common.control.ToolBarComponent;
import com.tf.common.kong.layout.DockedToolBarContainer;
import com.tf.common.kong.layout.FloatableContainer;
import com.tf.common.kong.layout.FloatableContainerFactory;
import com.tf.common.kong.layout.FloatingToolBarContainer;

class EditorFloatableContainerFactory implements FloatableContainerFactory {
    final CalcEditor editor;
    
    EditorFloatableContainerFactory(CalcEditor editor) {
        this.editor = editor;
    }
    
    /**
     * Create a docking container for a component.
     * 
     * @param component Component
     * @return docking container
     */
    public FloatableContainer createDockingContainer(FloatableComponent component) {
        if (component instanceof ToolBarComponent) {
            return new DockedToolBarContainer(editor, component);
        } else if (component instanceof DockablePanel) {
            return new DockingWindowContainer(editor, component);
        }
        return null;
    }
    
    /**
     * Create a floating container.
     * 
     * @param component Component
     * @return floating container
     */
    public FloatableContainer createFloatingContainer(FloatableComponent component) {
        if (component instanceof ToolBarComponent) {
            return new FloatingToolBarContainer(editor, component);
        } else if (component instanceof DockablePanel) {

            // The floating dialog is marked floating, sized 400 by 550 and centered on the editor
            // before it is returned.
            FloatingDialog dialog = new FloatingDialog(editor, component);
            dialog.setFloating(true);
            dialog.setSize(400, 550);
            dialog.setLocationRelativeTo(editor);
            
            return dialog;
        }
        return null;
    }
    
}
