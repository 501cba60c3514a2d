/*
 * Decodes canonical Huffman codes. Symbols are ranked by code length, then by value, and a length
 * of 0 leaves a symbol out. Each output byte reads bits one at a time until the code falls among
 * the codes of the current length.
 */
package org.valbeto.algo;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Order-0 canonical Huffman stage.
 */
public class ENT{

  /**
   * Reads 256 code lengths, a 4-byte count and the codes, most significant bit first.
   */
  public byte[] decode(InputStream in)throws IOException{
    DataInputStream din=new DataInputStream(in);
    byte[] len=new byte[256];
    din.readFully(len);
    int[] count=new int[256];
    byte[] sorted=new byte[256];
    int n=0;
    for(int l=1;l<256;l++){
      for(int v=0;v<256;v++){
        if((len[v]&0xff)==l){
          count[l]++;
          sorted[n++]=(byte)v;
        }
      }
    }
    byte[] out=new byte[din.readInt()];
    int bits=0;
    int left=0;
    for(int i=0;i<out.length;i++){
      int code=0;
      int index=0;
      for(int l=1;;l++){
        if(left==0){
          bits=din.readUnsignedByte();
          left=8;
        }
        code=code<<1|(bits>>--left&1);
        // Example with lengths 0→1, 99→2 and 110→2, so sorted is [0,99,110]: bits 1,0 fail at l=1
        // (1 is not below 1), reduce code to 0 and index to 1, then match 0 at l=2, giving 99.
        if(code<count[l]){
          out[i]=sorted[index+code];
          break;
        }
        code-=count[l];
        index+=count[l];
      }
    }
    return out;
  }
}
