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

  public static final int imageUrl = 4;

  public static final int message = 5;

  public static final int orderProduct = 6;

  public static final int partnerReference = 7;

  public static final int personalMessage = 8;

  public static final int photoPath = 9;

  public static final int position = 10;

  public static final int product = 11;

  public static final int report = 12;

  public static final int selected = 13;

  public static final int seller = 14;

  public static final int shop = 15;

  public static final int shopData = 16;

  public static final int state = 17;

  public static final int streetName = 18;
}
