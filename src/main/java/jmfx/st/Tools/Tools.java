/*
 * Static helpers shared by the screens: storing single ints, loading bitmaps, drawing numbers from
 * digit strips and testing rectangle overlap. Each Load method opens its own private file, reads
 * one big-endian int with DataInputStream, and returns a fixed default if opening or reading
 * throws, as on first run before any Save. Each Save method overwrites the same file with one int
 * and prints any exception without passing it on. None of the helpers keeps state between calls.
 */
package jmfx.st.Tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.SurfaceView;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Tools {
	
	/**
	 * Defaults to 1. LoadKILL and LoadLIAO default to 3, LoadLIFE to 2 and LoadMoney to 0.
	 */
	public static int Load(Context main){
		int i=1;
		try (FileInputStream fis=main.openFileInput("num.d");//打开文件流
			DataInputStream dis=new DataInputStream(fis)) {
			i=dis.readInt();//读出number
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i; 
	}
	public static int LoadKILL(Context main){
		int i=3;
		try (FileInputStream fis=main.openFileInput("num.k");//打开文件流
			DataInputStream dis=new DataInputStream(fis)) {
			i=dis.readInt();//读出number
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i; 
	}
	public static int LoadLIAO(Context main){
		int i=3;
		try (FileInputStream fis=main.openFileInput("num.liao");//打开文件流
			DataInputStream dis=new DataInputStream(fis)) {
			i=dis.readInt();//读出number
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i; 
	}
	public static int LoadLIFE(Context main){
		int i=2;
		try (FileInputStream fis=main.openFileInput("num.l");//打开文件流
			DataInputStream dis=new DataInputStream(fis)) {
			i=dis.readInt();//读出number
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i; 
	}
	
	public static int LoadMoney(Context main){
		int i=0;
		try (FileInputStream fis=main.openFileInput("num.m");//打开文件流
			DataInputStream dis=new DataInputStream(fis)) {
			i=dis.readInt();//读出number
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i; 
	}
	public static void Save(int i,Context main){
		try {
			// MODE_PRIVATE replaces any earlier content, so after a successful write the file
			// holds only the last int.
			FileOutputStream fos=main.openFileOutput("num.d", Context.MODE_PRIVATE);
			DataOutputStream dos=new DataOutputStream(fos);//读写流
			dos.writeInt(i);
			dos.close();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void SaveKILL(int i,Context main){
		try {
			FileOutputStream fos=main.openFileOutput("num.k", Context.MODE_PRIVATE);
			DataOutputStream dos=new DataOutputStream(fos);//读写流
			dos.writeInt(i);
			dos.close();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void SaveLIAO(int i,Context main){
		try {
			FileOutputStream fos=main.openFileOutput("num.liao", Context.MODE_PRIVATE);
			DataOutputStream dos=new DataOutputStream(fos);//读写流
			dos.writeInt(i);
			dos.close();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void SaveLIFE(int i,Context main){
		try {
			FileOutputStream fos=main.openFileOutput("num.l", Context.MODE_PRIVATE);
			DataOutputStream dos=new DataOutputStream(fos);//读写流
			dos.writeInt(i);
			dos.close();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void SaveMoney(int i,Context main){
		try {
			FileOutputStream fos=main.openFileOutput("num.m", Context.MODE_PRIVATE);
			DataOutputStream dos=new DataOutputStream(fos);//读写流
			dos.writeInt(i);
			dos.close();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static Bitmap createBitmapByID(SurfaceView main,int id){
		BitmapFactory.Options op=new BitmapFactory.Options();//图片格式
		// RGB_565 keeps no alpha channel and uses 2 bytes per pixel.
		op.inPreferredConfig=Bitmap.Config.RGB_565;
		op.inPurgeable=true;//可回收转换
		op.inInputShareable=true;//共享
		InputStream is=main.getContext().getResources().openRawResource(id);
		Bitmap bitmap=BitmapFactory.decodeStream(is, null, op);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	public static Bitmap createBitmapByName(SurfaceView main,String name){
		// getIdentifier returns 0 when no drawable has this name, and openRawResource then throws
		// Resources.NotFoundException.
		int id=main.getContext().getResources().getIdentifier(name, "drawable", main.getContext().getPackageName());
		return createBitmapByID(main, id);
	}
	/**
	 * Passing -1 makes the count come from getDigit and drops leading zeros.
	 */
	public static void drawNumber(Canvas canvas,Bitmap images,Paint paint,int numberScore,float x,float y){
		drawNumber(canvas, paint, images, numberScore, x, y, -1);
	}
	//-1是不知道
	public static void drawNumber(Canvas canvas,Paint paint,Bitmap images,int numberScore,float x,float y,int numberCount){
		// The strip holds ten equal-width glyphs, 0 to 9, side by side.
		int width=images.getWidth()/10;
		int height=images.getHeight();
		int d,n=1;
		boolean flag=false;
		// A given count sets flag so that leading zeros are drawn: 7 with count 3 gives 007.
		if(numberCount==-1){
			numberCount=getDigit(numberScore);//判断有多少个
		}else{
			flag=true;
		}
		// n becomes 10^(numberCount-1). For 345: count 3, n=100, giving 3, 4, 5.
		for(int i=1;i<numberCount;i++){
			n*=10;
		}
		canvas.save();
		while(n>0){
			// Takes the digit at place n: for 345 and n=10, 345%100=45, then 45/10=4.
			d=(numberScore%(n*10))/n;//分解数字
			// The n==1 test makes 0 draw as a single 0; d>=0 skips the digits that come out
			// negative for a negative number.
			if((d>0||flag||n==1)&&(d>=0)){//当数字不为零或者超过目前的位数，就画出来
			flag=true;
			// REPLACE sets the clip to one glyph cell. Drawing the strip d*width to the left puts
			// glyph d in that cell; for example, d=4 with width 20 shifts it 80 px. save and
			// restore drop the clip afterwards.
			canvas.clipRect(x, y, x+width, y+height, Region.Op.REPLACE);//裁减
			canvas.drawBitmap(images, x-(d*width), y, paint);
			x+=width;
			}
			n/=10;//进位，每次循环退出一位
		}
		canvas.restore();//还原画布
	}
	
	/**
	 * Counts decimal digits: 0 to 9 give 1, 10 gives 2, any value from 10^18 up gives 19, and
	 * negatives give 1.
	 */
	public static int getDigit(long num){//判断数字大小
		long tempNum=10;
		for(int i=1;i<19;i++){
			if(num<tempNum){
				return i;//几位
			}
			tempNum*=10;
		}
		return 19;
	}
	public static boolean isCollsionWithRect (//碰撞判断
			float x,float y,int width,int height,
			float x2,float y2, int width2,int height2){
		// Each branch finds the rectangles apart on one axis. Edges that only touch count as no
		// collision, for example x=10 against x2=0 with width2=10.
		if(x>=x2&&x>=x2+width2){
			return false;
		}else if (x<=x2&&x+width<=x2) {
			return false;
		}
		else if (y>=y2&&y>=y2+height2) {
			return false;
		}
		else if (y<=y2&&y+height<=y2) {
			return false;
		}
		else {
			return true;
		}
	}
	public static void paintImage1(Canvas canvas ,Bitmap body,float x,float y,
			int a1,int b1,int width,int height,Paint paint){
	
		// Copies the width by height region at (a1, b1) of the sheet to (x, y), unscaled.
		canvas.drawBitmap(body, new Rect(a1,b1,a1+width,b1+height), new RectF(x, y,x+width, y+height), paint);
	}
	
}
