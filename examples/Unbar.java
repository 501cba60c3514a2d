/*
 * Command-line decoder that reads a BAR file block by block and writes each decoded block to the
 * output file.
 */
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.valbeto.stream.BARInputStream;

/**
 * Decodes every block of a BAR file (first argument) into an output file (second argument).
 */
public class Unbar{
  public static void main(String[] args)throws IOException{
    BARInputStream bar=new BARInputStream(new FileInputStream(args[0]),false);
    FileOutputStream out=new FileOutputStream(args[1]);
    try{
      // The loop has no exit condition, so the EOFException at end of input is the only way out.
      while(true){
        out.write(bar.read());
      }
    } catch(EOFException end){
      out.close();
      bar.close();
    }
  }
}
