package nl.pelvevex.nannynina;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int ic_launcher_background = 0x7f050048;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_launcher_foreground = 0x7f070072;

    public static final int ic_stat_onesignal_default = 0x7f070074;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0c0000;

    public static final int ic_launcher_background = 0x7f0c0001;

    public static final int ic_launcher_foreground = 0x7f0c0002;

    public static final int ic_launcher_round = 0x7f0c0003;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f0e001c;

    public static final int asset_statements = 0x7f0e001d;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f110000;
  }
}
