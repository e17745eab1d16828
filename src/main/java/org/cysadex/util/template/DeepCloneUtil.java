/*
 * Deep-copies an object graph by writing it to an in-memory byte array with Java serialization and
 * reading it back as a new graph.
 */
package org.cysadex.util.template;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DeepCloneUtil {
	public static Object deepClone(Serializable m) {
		try {
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			ObjectOutputStream oo = new ObjectOutputStream(bo);
			oo.writeObject(m);
			// 序列化
			byte[] bytes = bo.toByteArray();

			// 反序列化
			ByteArrayInputStream bi = new ByteArrayInputStream(bytes);
			ObjectInputStream oi = new ObjectInputStream(bi);
			return (oi.readObject());

		} catch (Exception e) {
			return null;
		}
	}
}
