/*
 * Menu bar type for the calc window, adding nothing to JMenuBar.
 */
package com.tf.cvcalc.ctrl;

import javax.swing.JMenuBar;

public class CalcMenuBar extends JMenuBar {
}
