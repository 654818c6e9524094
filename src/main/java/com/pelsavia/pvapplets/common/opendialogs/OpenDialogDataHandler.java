package com.pelsavia.pvapplets.common.opendialogs;

import com.pelsavia.to.common.BaseTO;
import com.pelsavia.to.common.SettingsTO;

import java.util.List;
import java.util.Map;

/** Supplies the open dialogs' data: initial lists ("Settings", "AvailableLst", "SelectedList"), groups, searches. */
public interface OpenDialogDataHandler
{
  /**
   * initGui takes the first element of the "Settings" list as the SettingsTO, so that list must
   * not be empty.
   */
  Map<String, List<BaseTO>> getInitialData();
  /**
   * Called after the new group is stored in the settings.
   */
  List<BaseTO> switchGroup(String groupBy);
  List<BaseTO> searchGroup(String groupBy, String searchBy, String text, String labelType);
  /** Children of a group, chosen by the parameters the group builds. */
  List<BaseTO> getChildren(Map<String, String> parameters);
  void saveSettings(SettingsTO settings);
  /** @return url of the opened items, empty or null when nothing was opened */
  String openSelectedProjects(Map<String, String> openedItems);
}
