/*
 * Replaces every occurrence of one character with another.
 */
package org.valbeto.helper;

public class StringHelper{

  /**
   * A null input throws NullPointerException.
   */
  public static String cleanString(String input ,char ol,char ne){
    return input.replace(ol,ne);
  }
}
