package gb.cydatra;

/**
 * Ids of the variables that the data-binding layouts declare, as the data-binding compiler numbers
 * them: _all is 0, the others follow in alphabetical order. setVariable of a binding takes one of
 * these ids.
 */
public class BR {
  public static final int _all = 0;

  public static final int available = 1;

  public static final int comment = 2;

  public static final int delivery = 3;

  public static final int message = 4;

  public static final int orderProduct = 5;

  public static final int partnerReference = 6;

  public static final int personalMessage = 7;

  public static final int photoPath = 8;

  public static final int position = 9;

  public static final int product = 10;

  public static final int report = 11;

  public static final int selected = 12;

  public static final int seller = 13;

  public static final int shop = 14;

  public static final int shopData = 15;

  public static final int state = 16;

  public static final int streetName = 17;
}
