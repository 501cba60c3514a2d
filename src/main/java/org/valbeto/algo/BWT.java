/*
 * Inverts the Burrows-Wheeler transform by counting bytes, then following the last-to-first
 * mapping backwards from the original row.
 */
package org.valbeto.algo;

/**
 * Inverse Burrows-Wheeler stage.
 */
public class BWT{

  /**
   * in is the last column of the sorted rotations, idx the 0-based row of the original.
   */
  public static void decode(byte[] in,int idx,byte[] out){
    int[] start=new int[257];
    for(byte b:in){
      start[(b&0xff)+1]++;
    }
    for(int i=0;i<256;i++){
      start[i+1]+=start[i];
    }
    int[] next=new int[in.length];
    for(int i=0;i<in.length;i++){
      // Equal bytes take consecutive rows in the order they occur, which maps each last-column row
      // to its first-column row.
      next[i]=start[in[i]&0xff]++;
    }
    // Row idx ends with the original's final byte, so output fills from the end.
    for(int i=in.length-1;i>=0;i--){
      out[i]=in[idx];
      idx=next[idx];
    }
  }
}
