/*
 * A HashMap whose values() come back ordered by the natural sort of their keys, while keys()
 * returns an unsorted copy of the key set.
 */
package org.cysadex.util.dataStructure;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public class OrderedMap extends HashMap{
	public Collection keys(){
		Iterator it = this.keySet().iterator();
		ArrayList keys = new ArrayList();
		while(it.hasNext()){
			keys.add(it.next());
		}
		return keys;
	}

	public Collection values(){
		ArrayList keys=(ArrayList)keys();
		// Keys must be mutually Comparable, or this sort throws ClassCastException.
		Collections.sort(keys);
		Iterator it=keys.iterator();
		ArrayList values=new ArrayList();
		while(it.hasNext()){
			values.add(this.get(it.next()));
		}
		return values;
	}



}
