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
     * @param comopnent Component
     * @return docking container
     */
    public FloatableContainer createDockingContainer(FloatableComponent comopnent) {
        if (comopnent instanceof ToolBarComponent) {
            ToolBarComponent toolbar = (ToolBarComponent) comopnent;
            
            DockedToolBarContainer toolbarWindow = new DockedToolBarContainer(editor, toolbar);
            return toolbarWindow;
        } else if (comopnent instanceof DockablePanel) {
            DockingWindowContainer dockingWindowContainner = new DockingWindowContainer(editor, comopnent);
            
            return dockingWindowContainner;
        }
        return null;
    }
    
    /**
     * Create a floating container.
     * 
     * @param comopnent Component
     * @return floating container
     */
    public FloatableContainer createFloatingContainer(FloatableComponent comopnent) {
        if (comopnent instanceof ToolBarComponent) {
            ToolBarComponent toolbar = (ToolBarComponent) comopnent;
            
            FloatingToolBarContainer toolBarContainer = new FloatingToolBarContainer(editor, toolbar);
            
            return toolBarContainer;
        } else if (comopnent instanceof DockablePanel) {

            FloatingDialog dialog = new FloatingDialog(editor, comopnent);
            dialog.setFloating(true);
            dialog.setSize(400, 550);
            dialog.setLocationRelativeTo(editor);
            
            return dialog;
        }
        return null;
    }
    
}
