// Stand-in: the office shell's drawing library (selection handler).
package com.tf.drawing.handler;

public interface DrawingHandler {
}
