// Stand-in for the game server, not the real one (see README).
package com.renrifen;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.text.MessageFormat;
import java.util.Properties;

/**
 * Message texts by key. A plug-in's texts are read from "/<simple class name>.properties" at the
 * root of its module, where no package encapsulates them.
 */
public class Localization {

	private static final System.Logger logger = System.getLogger(Localization.class.getPackageName());

	private static final Properties texts = new Properties();

	//-------------------------------------------------------------------
	public static void addPropertiesFor(Class<?> owner) {
		InputStream in = owner.getResourceAsStream("/" + owner.getSimpleName() + ".properties");
		if (in == null) {
			logger.log(System.Logger.Level.WARNING, "No texts found for {0}", owner.getName());
			return;
		}
		try (in) {
			texts.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	//-------------------------------------------------------------------
	/**
	 * @return the text for the key with the arguments filled in, or the key itself when unknown
	 */
	public static String getText(String key, Object... args) {
		String pattern = texts.getProperty(key);
		return pattern == null ? key : MessageFormat.format(pattern, args);
	}

}
