// Stand-in: the office shell's host API (a document).
package com.tf.common.api;

public interface IDocument {
}
