package com.tf.calc.editor;

import com.tf.common.control.FloatableComponent;
import com.tf.common.kong.layout.FloatableComponentFactory;
import com.tf.cvcalc.ctrl.CalcControl;

import java.util.List;

/**
 * Creates floatable components through the main bean. Components that are CalcControls are also
 * added to the view context.
 */
class EditorFloatableComponentFactory implements FloatableComponentFactory {
    final CalcEditor editor;
    
    EditorFloatableComponentFactory(CalcEditor editor) {
        this.editor = editor;
    }
    
    /**
     * Returns a component which created by given key.
     * 
     * @param key component key.
     * @return a component for key.
     */
    public FloatableComponent createFloatableComponent(String key) {
        // Needs the editor's delegate, since getMainBean returns null without it.
        FloatableComponent comp = editor.getMainBean().createFloatableComponent(key);
        
        if (comp instanceof CalcControl) {
            editor.getViewContext().addControl((CalcControl) comp);
        }
        
        return comp;
    }
    
    /**
     * @return Return keys registered by this.
     */
    public List getFloatableComponentKeys() {
        return editor.getMainBean().getFloatableComponentKeys();
    }
    
}
