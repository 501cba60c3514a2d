/*
 * Holds a separator character, which starts as a backslash, and a raw untyped list. Each is read
 * and replaced only through its own getter and setter.
 */
package org.valbeto.helper;

import java.util.ArrayList;

public class ArtHelper{
  
  private char seperator='\\';
  private ArrayList alist=null;
  
  public void setSeperator(char sep){
    this.seperator=sep;
  }
  
  public char getSeperator(){
    return this.seperator;
  }
  
  public void setAlist(ArrayList list){
    this.alist=list;
  }
  
  public ArrayList getAlist(){
    return this.alist;
  }
}
