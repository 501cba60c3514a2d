/*
 * Reverses move-to-front coding with a 256-entry list that starts as the identity.
 */
package org.valbeto.algo;

/**
 * Move-to-front stage.
 */
public class MTF{

  /**
   * Each byte of in indexes a list of the 256 byte values; the value found goes to out and to the front.
   */
  public static void decode(byte[] in,byte[] out){
    byte[] list=new byte[256];
    for(int i=0;i<256;i++){
      list[i]=(byte)i;
    }
    for(int i=0;i<in.length;i++){
      int j=in[i]&0xff;
      out[i]=list[j];
      // Shifts the first j entries up one slot, overwriting slot j and freeing slot 0.
      System.arraycopy(list,0,list,1,j);
      list[0]=out[i];
    }
  }
}
