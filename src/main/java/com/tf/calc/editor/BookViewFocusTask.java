/*
 * Runnable that, when run, asks the book view held by its CalcEditor2 for keyboard focus.
 */
package com.tf.calc.editor;

class BookViewFocusTask implements Runnable {
    final CalcEditor2 delegate;
    
    BookViewFocusTask(CalcEditor2 delegate) {
        this.delegate = delegate;
    }
    
    public void run() {
        delegate.getBookView().requestFocus();
    }
    
}
