/*
 * Pairs a ByteBuffer with an int count named remaining, which is kept separate from the buffer's
 * own position and limit.
 */
package org.valbeto.helper;

import java.nio.ByteBuffer;

public class BBHelper{
  
  /**
   * Starts at -1 until setRemaining is called.
   */
  private int remaining=-1;
  private ByteBuffer buffer=null;
  
  public void setRemaining(int i){
    this.remaining=i;
  }
  
  public int getRemaining(){
    return this.remaining;
  }
  
  public void setBuffer(ByteBuffer b){
    this.buffer=b;
  }
  
  public ByteBuffer getBuffer(){
    return this.buffer;
  }
}
