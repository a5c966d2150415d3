/*
 * Builds four reusable display-option sets and configures the process-wide Universal Image Loader
 * singleton. The constructor fills the option fields and then initializes the loader. Callers pass
 * a getter's result to the loader's display calls. Every set decodes to RGB_565, scales exactly to
 * the view, caches in memory and on disk, and fades in over zero time.
 */
package com.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.bririlin.R;

import java.io.File;

public class ImageloaderUtil {
	Context context;
	/**
	 * Each new instance rebuilds its option sets and calls the singleton's init again with a fresh
	 * configuration.
	 */
	public ImageloaderUtil(Context context) {
		this.context = context;
		init();
		initImageLoader();
	}

	/**
	 * After init() these are fixed, and each getter returns the shared object held in its field.
	 */
	private DisplayImageOptions options,optionsHome,optionsLogo,optionsW;
	
	public void init(){
		// This base set has no placeholder, so the view keeps its current content until the bitmap
		// arrives. RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888.
		options = new DisplayImageOptions.Builder()
		.bitmapConfig(Bitmap.Config.RGB_565)
		.displayer(new FadeInBitmapDisplayer(0))
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.build();
		
		optionsHome = new DisplayImageOptions.Builder()
        .bitmapConfig(Bitmap.Config.RGB_565)
        .showImageOnLoading(R.mipmap.home_moren_pic)      //设置图片在加载过程中的显示图片
        .showImageForEmptyUri(R.mipmap.home_moren_pic)     //设置图片Uri为空或是错误的时候显示的图片
        .showImageOnFail(R.mipmap.home_moren_pic)         //设置图片加载或解析错误时显示的图片
        .displayer(new FadeInBitmapDisplayer(0))                                //淡入动画时长为0
        .cacheInMemory(true)                                                     //设置下载的图片是否缓存在内存中
        .cacheOnDisk(true)                                                       //设置下载的图片是否缓存在SD卡中
        .imageScaleType(ImageScaleType.EXACTLY)
        .build();

		// This set matches optionsHome except for the placeholder drawable shown while loading,
		// for an empty URI, and on failure; optionsLogo below differs in the same way.
		optionsW = new DisplayImageOptions.Builder()
		.bitmapConfig(Bitmap.Config.RGB_565)
		.showImageOnLoading(R.mipmap.blackboard_moren_pic)      //设置图片在加载过程中的显示图片
		.showImageForEmptyUri(R.mipmap.blackboard_moren_pic)     //设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(R.mipmap.blackboard_moren_pic)         //设置图片加载或解析错误时显示的图片
		.displayer(new FadeInBitmapDisplayer(0))                                //淡入动画时长为0
		.cacheInMemory(true)                                                     //设置下载的图片是否缓存在内存中
		.cacheOnDisk(true)                                                       //设置下载的图片是否缓存在SD卡中
		.imageScaleType(ImageScaleType.EXACTLY)
		.build();
		
		optionsLogo = new DisplayImageOptions.Builder()
        .bitmapConfig(Bitmap.Config.RGB_565)
        .showImageOnLoading(R.mipmap.moren_top_pic)      //设置图片在加载过程中的显示图片
        .showImageForEmptyUri(R.mipmap.moren_top_pic)     //设置图片Uri为空或是错误的时候显示的图片
        .showImageOnFail(R.mipmap.moren_top_pic)         //设置图片加载或解析错误时显示的图片
        .displayer(new FadeInBitmapDisplayer(0))                                //淡入动画时长为0
        .cacheInMemory(true)                                                     //设置下载的图片是否缓存在内存中
        .cacheOnDisk(true)                                                       //设置下载的图片是否缓存在SD卡中
        .imageScaleType(ImageScaleType.EXACTLY)
        .build();
	}
	
	public DisplayImageOptions getOptions() {
		return options;
	}
	
	public DisplayImageOptions getHomeOptions() {
		return optionsHome;
	}

	public DisplayImageOptions getOptionsW() {
		return optionsW;
	}
	public DisplayImageOptions getOptionsLogo() {
		return optionsLogo;
	}
	
	private void initImageLoader() {
		// StorageUtils resolves this subdirectory path under the app's storage. The Md5 generator
		// turns each image URI into a file name inside it.
		File cacheDir = StorageUtils.getOwnCacheDirectory(context,
				"zt/Cache");
		// Three download threads run at priority 5 - 2 = 3, and LIFO serves the most recently
		// requested image first. The memory cache is capped at 2 * 1024 * 1024 = 2,097,152 bytes.
		// The downloader allows 5,000 ms to connect and 30,000 ms to read.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
		.threadPoolSize(3)
		.memoryCacheSizePercentage(20)
		.threadPriority(Thread.NORM_PRIORITY - 2)
		.denyCacheImageMultipleSizesInMemory()
		.diskCacheFileNameGenerator(new Md5FileNameGenerator())
		.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
		.memoryCacheSize(2 * 1024 * 1024)
		.diskCacheSize(50 * 1024 * 1024)
		.tasksProcessingOrder(QueueProcessingType.LIFO)
		.diskCache(new UnlimitedDiskCache(cacheDir))
		.imageDownloader(
				new BaseImageDownloader(context, 5 * 1000, 30 * 1000))
				.writeDebugLogs() // Remove for release app
				.build();
		// The settings apply to every ImageLoader caller in the process.
		ImageLoader.getInstance().init(config);
	}
}
