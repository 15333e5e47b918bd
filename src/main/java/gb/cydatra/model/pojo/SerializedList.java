/*
 * ArrayList already implements Serializable, so this subclass only gives a list a distinctly named
 * type.
 */
package gb.cydatra.model.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class SerializedList<E> extends ArrayList<E> implements Serializable {

}
