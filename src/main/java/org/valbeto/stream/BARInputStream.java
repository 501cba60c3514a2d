/*
 * Reads one encoded block from the wrapped stream on each read call and decodes it to bytes. Each
 * block starts with two big-endian ints, an index and a payload length, then holds the payload.
 * Decoding runs ENT, RLE, MTF and BWT in turn, then RLE again. When forge is set, the block is
 * read but not decoded.
 */
package org.valbeto.stream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.valbeto.algo.BWT;
import org.valbeto.algo.ENT;
import org.valbeto.algo.MTF;
import org.valbeto.algo.RLE;

public class BARInputStream{
  private InputStream in=null;
  private boolean forge=false;

  public BARInputStream(InputStream in,boolean forge){
    this.in=in;
    this.forge=forge;
  }

  public byte[] read()throws IOException{
    byte[] ent=null;
    byte[] rle=null;
    byte[] tb=new byte[4];
    
    //read BWT index
    new DataInputStream(in).readFully(tb);
    ByteBuffer buf=ByteBuffer.wrap(tb);
    int idx=buf.getInt();
    boolean raw=false;
    // An index of -1 marks a block that skips the BWT step.
    if(idx==-1){
      raw=true;
    }

    //read block size
    byte[] b=null;
    new DataInputStream(in).readFully(tb);
    buf=ByteBuffer.wrap(tb);
    int bsize=buf.getInt();
    if(bsize<0){
      throw new IOException("Invalid block size: "+bsize);
    }
    // May return fewer than bsize bytes if the stream ends early.
    b=readBlock(bsize);

    if(forge){
      // The header and payload are still consumed, so the next call starts at the next block.
      return null;
    } else{
      //decode the data
      ByteArrayInputStream bis=new ByteArrayInputStream(b);
      ent=new ENT().decode(bis);
      rle=RLE.decode(ent);
      ent=new byte[rle.length];
      MTF.decode(rle,ent);
      rle=new byte[ent.length];
      if(!raw){
        BWT.decode(ent,idx,rle);
      } else{
        // Raw blocks pass the MTF output straight to the final RLE step.
        rle=ent;
      }
      ent=RLE.decode(rle);
    }
    return ent;    
  }

  public void close()throws IOException{
    this.in.close();
  }

  private byte[] readBlock(int size)throws IOException{
    byte[] chunk=new byte[8192];
    ByteArrayOutputStream bos=new ByteArrayOutputStream(Math.min(size,chunk.length));
    int left=size;
    // Loops because read may return fewer bytes than requested.
    while(left>0){
      int n=in.read(chunk,0,Math.min(chunk.length,left));
      if(n<0){
        break;
      }
      bos.write(chunk,0,n);
      left-=n;
    }
    return bos.toByteArray();
  }
}
