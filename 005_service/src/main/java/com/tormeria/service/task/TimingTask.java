/*
 * Runs scheduled jobs that poll Jenkins build results for pending deployments, copy recent GitLab
 * commits into two log tables, and mail a daily Excel report of those commits. Every minute,
 * refreshDeploymentStatus walks deployments still in STATUS_INVALID, asks JobService for the
 * latest build and, on success, may probe a health URL before marking the record valid. At 21:30
 * two jobs call getGitlabLogList for fixed group ids, passing a type flag that decides whether
 * gitlabLogMapper (STATUS_INVALID) or gitlabLogHappyMapper (STATUS_VALID) receives the rows. At
 * 22:00 sendMail reads each table back over the same one-day window ending at 21:30, so the report
 * runs after collection, and attaches the exported workbook.
 */
package com.tormeria.service.task;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.config.PlatformConfiguration;
import com.tormeria.service.config.RestConfiguration;
import com.tormeria.service.constant.ConfigurationConstant;
import com.tormeria.service.constant.Constants;
import com.tormeria.service.entity.DeploymentSituationEntity;
import com.tormeria.service.entity.GitlabLogEntity;
import com.tormeria.service.mapper.DeploymentSituationMapper;
import com.tormeria.service.mapper.GitlabLogHappyMapper;
import com.tormeria.service.mapper.GitlabLogMapper;
import com.tormeria.service.service.JobService;
import com.tormeria.service.utils.DateUtils;
import com.tormeria.service.utils.ExcelUtils;
import com.offbytwo.jenkins.model.BuildWithDetails;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.client.RestTemplate;

@Component
@Slf4j
public class TimingTask {

    @Autowired
    private DeploymentSituationMapper deploymentSituationMapper;

    @Autowired
    private JobService jobService;

    @Autowired
    private GitlabLogMapper gitlabLogMapper;

    @Autowired
    private GitlabLogHappyMapper gitlabLogHappyMapper;

    @Autowired
    JavaMailSender javaMailSender;

    /**
     * GitLab 地址与访问令牌
     */
    @Value("${gitlab.url}")
    private String gitlabUrl;

    /**
     * Both values are joined directly in front of "api/v4/...", so gitlab.url must end with a
     * slash; the token is sent as a query parameter on every GitLab request.
     */
    @Value("${gitlab.private-token}")
    private String privateToken;

    //每分钟执行一次
    @Scheduled(fixedRate = 60000)
    @Transactional(propagation = Propagation.REQUIRED,rollbackFor = Exception.class)
    public void refreshDeploymentStatus() {
        // Only deployments still in STATUS_INVALID are polled; once a record moves to STATUS_VALID
        // or STATUS_FAILURE it drops out of later runs.
        List<DeploymentSituationEntity> mapperListByStatus = deploymentSituationMapper.getListByStatus(ConfigurationConstant.STATUS_INVALID);
        for (DeploymentSituationEntity deploymentSituationEntity:mapperListByStatus){
            BaseResponse<BuildWithDetails> jobBuild = jobService.getJobBuild(deploymentSituationEntity.getNodeId(), deploymentSituationEntity.getServiceName());
            // With no build data there is nothing to compare, so the record stays pending and is
            // tried again next minute.
            if (jobBuild.getData() == null) {
                continue;
            }
            // A build counts only if it is newer than the recorded job number and has a result.
            // Example: stored jobNumber 12 and latest build 13 with SUCCESS proceed; a latest
            // build of 12 is skipped. Results other than SUCCESS or FAILURE change nothing, so the
            // record is polled again.
            if(jobBuild.getData().getNumber() > deploymentSituationEntity.getJobNumber() && jobBuild.getData().getResult() != null){
                if("SUCCESS".equals(jobBuild.getData().getResult().toString())){
                        // A successful build whose estimated duration is -1 is left pending for a
                        // later run.
                        if(jobBuild.getData().getEstimatedDuration() == -1){
                            continue;
                        }
                    // Without an interface URL the successful build alone marks the deployment
                    // valid and stores its build number, so the same build is not reconsidered.
                    if(deploymentSituationEntity.getInterfaceUrl() == null) {
                        deploymentSituationEntity.setJobNumber(jobBuild.getData().getNumber());
                        deploymentSituationEntity.setStatus(ConfigurationConstant.STATUS_VALID);
                        deploymentSituationMapper.update(deploymentSituationEntity);
                    }else if(deploymentSituationEntity.getInterfaceUrl() != null){
                        //请求健康检测
                        BaseResponse checkHealth = getCheckHealth(deploymentSituationEntity);
                        log.info("===checkHealth===>{}",JSON.toJSONString(checkHealth));
                        // The record is updated only when the probe's code is "1"; otherwise it
                        // stays pending and the same build is probed again next minute, until it
                        // passes or a newer build appears.
                        if(checkHealth.getCode().equals("1")){
                            deploymentSituationEntity.setJobNumber(jobBuild.getData().getNumber());
                            deploymentSituationEntity.setStatus(ConfigurationConstant.STATUS_VALID);
                            deploymentSituationMapper.update(deploymentSituationEntity);
                        }
                    }
                }
                // A newer failed build stores its number and STATUS_FAILURE, which removes the
                // deployment from polling.
                if("FAILURE".equals(jobBuild.getData().getResult().toString())){
                    deploymentSituationEntity.setJobNumber(jobBuild.getData().getNumber());
                    deploymentSituationEntity.setStatus(ConfigurationConstant.STATUS_FAILURE);
                    deploymentSituationMapper.update(deploymentSituationEntity);
                }
            }

        }
    }

    /**
     * Probes the deployed service with a GET on the domain URL + "/" + appCode + "/" +
     * interfaceUrl; for example appCode "app" and interfaceUrl "health" give a URL ending in
     * "/app/health". The body is only logged: any exception yields an error response built from
     * "FAILURE", and any call that completes yields a success response.
     */
    private BaseResponse getCheckHealth(DeploymentSituationEntity deploymentSituationEntity){

        RestTemplate restTemplate = new RestConfiguration().restTemplate();
        String url = PlatformConfiguration.url(deploymentSituationEntity.getDomainName()) +"/"+deploymentSituationEntity.getAppCode()+"/"+deploymentSituationEntity.getInterfaceUrl();
        log.info("url :{}",JSON.toJSONString(url));
        try{
            String response =restTemplate.getForObject(url, String.class);
            log.info("===response====>{}",JSON.toJSONString(response));
        }catch (Exception e){
            log.info("===e===>{}",JSON.toJSONString(e));
            return BaseResponse.error("FAILURE");
        }
        return BaseResponse.success("SUCCESS");
    }


    //每天21:30
    @Scheduled(cron = "0 30 21 * * ?")
    public void getGitlabLogList(){
        // Each call handles one group with STATUS_INVALID, sending its commits to gitlabLogMapper;
        // groups run in order, so an exception thrown for one group stops the groups after it.
        getGitlabLogList(Constants.GROUPS_HIS_FRONT_ID,ConfigurationConstant.STATUS_INVALID);
        getGitlabLogList(Constants.GROUPS_BYH_EHOS_ID,ConfigurationConstant.STATUS_INVALID);
        getGitlabLogList(Constants.GROUPS_IHOSPITAL_WEB_ID,ConfigurationConstant.STATUS_INVALID);
        getGitlabLogList(Constants.GROUPS_IHOSPITAL_WEB_SERVICE,ConfigurationConstant.STATUS_INVALID);
        getGitlabLogList(Constants.GROUPS_IHOSPITAL_APP_ID,ConfigurationConstant.STATUS_INVALID);
    }

    //每天21:30，与取数时间窗的终点一致
    @Scheduled(cron = "0 30 21 * * ?")
    public void getGitlabLogHappyList(){
        // Same collection for a different set of groups with STATUS_VALID, so rows go to
        // gitlabLogHappyMapper instead.
        getGitlabLogList(Constants.GROUPS_MEIHAO_WEB,ConfigurationConstant.STATUS_VALID);
        getGitlabLogList(Constants.GROUPS_MEIHAO_SERVICE,ConfigurationConstant.STATUS_VALID);
        getGitlabLogList(Constants.GROUPS_OUTSOURCE_DONGHUAN,ConfigurationConstant.STATUS_VALID);
        getGitlabLogList(Constants.GROUPS_OUTSOURCE_SHANHAIDA,ConfigurationConstant.STATUS_VALID);
        getGitlabLogList(Constants.GROUPS_OUTSOURCE_QINGCHUANGTOU,ConfigurationConstant.STATUS_VALID);
        getGitlabLogList(Constants.GROUPS_OUTSOURCE_YUESHISAN,ConfigurationConstant.STATUS_VALID);
        getGitlabLogList(Constants.GROUPS_OUTSOURCE_QIANGMULIAN,ConfigurationConstant.STATUS_VALID);
        getGitlabLogList(Constants.GROUPS_OUTSOURCE_DGUANGSHE,ConfigurationConstant.STATUS_VALID);
    }


    /**
     * Walks a group's projects, each project's branches and each branch's commits through the
     * GitLab REST API v4, keeps commits inside the one-day window ending today at 21:30:00, and
     * inserts one row per commit not already stored. type picks the table: STATUS_INVALID for
     * gitlabLogMapper, STATUS_VALID for gitlabLogHappyMapper; any other value makes the requests
     * but stores nothing.
     */
    @Transactional(propagation = Propagation.REQUIRED,rollbackFor = Exception.class)
    public void getGitlabLogList(Integer groupId,Integer type){

        RestTemplate restTemplate = new RestConfiguration().restTemplate();

        String nodeUrl = gitlabUrl+"api/v4/groups/"+groupId+"/projects?private_token="+privateToken;

        String response =restTemplate.getForObject(nodeUrl, String.class);
        // The array is split into raw JSON strings and each is parsed again into a map, so fields
        // are read by key with casts.
        List<String> stringList = JSONArray.parseArray(response, String.class);
        for (String  project:stringList){
            Map<String,Object> projectMap = JSON.parseObject(project, Map.class);
            //项目id
            Integer id = (Integer) projectMap.get("id");
            //项目分支
            String branchesUrl = gitlabUrl+"api/v4/projects/"+id+"/repository/branches?private_token="+privateToken;

            String branchesResponse =restTemplate.getForObject(branchesUrl, String.class);
            List<String> branches = JSONArray.parseArray(branchesResponse, String.class);
            // A commit can appear under several branches; the duplicate check below stores it
            // once, with the first branch that reached it.
            for (String  branch:branches){
                Map<String,Object> branchMap = JSON.parseObject(branch, Map.class);
                String name = (String) branchMap.get("name");
                //提交信息
                String messageUrl = gitlabUrl+"api/v4/projects/"+id+"/repository/commits?ref_name="+name+"&private_token="+privateToken;

                String messageResponse =restTemplate.getForObject(messageUrl, String.class);
                List<String> commits = JSONArray.parseArray(messageResponse, String.class);
                for (String  commit:commits){
                    Map<String,Object> commitMap = JSON.parseObject(commit, Map.class);
                    // Takes characters 0-9 (date) and 11-18 (time) of created_at and joins them
                    // with a space, so "yyyy-MM-ddTHH:mm:ss..." becomes "yyyy-MM-dd HH:mm:ss";
                    // anything after the seconds is dropped and eight hours are added instead.
                    String createdAt = commitMap.get("created_at").toString().substring(0, 10)+" "+commitMap.get("created_at").toString().substring(11, 19);
                    Date fullDate=DateUtils.dateAddHours(DateUtils.stringToFullDate(createdAt),8);
                    //根据当前时间获取前一天的开始和结束时间
                    String currentDateSimpleToString = DateUtils.getCurrentDateSimpleToString();
                    // The window end is today's date at 21:30:00, matching the cron time; the
                    // start comes from getDateBefore with 1, and commits outside belongCalendar's
                    // range are skipped before any detail request.
                    Date endTime = DateUtils.stringToFullDate(currentDateSimpleToString+" 21:30:00");
                    Date beginTime = DateUtils.getDateBefore(endTime, 1);
                     boolean inWindow =  DateUtils.belongCalendar(fullDate,beginTime,endTime);
                     if(!inWindow){
                         continue;
                     }
                    //获取明细id
                    String commitsId = (String) commitMap.get("id");
                    //提交明细
                    String commitsResponse = null;
                    String commitsUrl = gitlabUrl+"api/v4/projects/"+id+"/repository/commits/"+commitsId+"?private_token="+privateToken;
                    // The detail request is tried a second time if it throws; a second failure
                    // propagates out and ends processing of the whole group.
                    try {
                        commitsResponse= restTemplate.getForObject(commitsUrl, String.class);
                        log.info(id+"==commits==>{}",commitsResponse);
                    }catch (Exception e){
                        commitsResponse= restTemplate.getForObject(commitsUrl, String.class);
                        log.info(id+"==commits==>{}",commitsResponse);
                    }
                    // The stats object is serialized and parsed again only to read its total
                    // field.
                    Map<String, Object> commitsMaps = (Map<String, Object>) JSON.parse(commitsResponse);
                    String stats = JSON.toJSONString(commitsMaps.get("stats")) ;
                    Map<String, Object> statsParse = (Map<String, Object>) JSON.parse(stats);

                    // The commit id, stored as projectId, is the duplicate key; a commit already
                    // in the chosen table is skipped, so runs over overlapping windows never
                    // insert it twice.
                    if(type.equals(ConfigurationConstant.STATUS_INVALID)){
                        GitlabLogEntity gitlabLog = gitlabLogMapper.selectByProjectId(commitsId);
                        if(null != gitlabLog){
                            continue;
                        }
                    }

                    if(type.equals(ConfigurationConstant.STATUS_VALID)){
                        GitlabLogEntity gitlabLog = gitlabLogHappyMapper.selectByProjectId(commitsId);
                        if(null != gitlabLog){
                            continue;
                        }
                    }


                    GitlabLogEntity gitlabLogEntity = new GitlabLogEntity();
                    //项目id
                    gitlabLogEntity.setProjectId(commitsId);
                    //项目名称
                    gitlabLogEntity.setProjectName(projectMap.get("description")+"/"+ projectMap.get("name"));
                    //项目分支
                    gitlabLogEntity.setBranch(name);
                    //提交人
                    gitlabLogEntity.setPersonnel((String) commitMap.get("author_name"));
                    //上传名称
                    gitlabLogEntity.setUploadName((String)commitMap.get("title"));
                    //提交代码量
                    gitlabLogEntity.setSubmitAmount((long)(Integer) statsParse.get("total"));
                    //提交时间
                    log.info("created_at==>{}", JSON.toJSONString(commitsMaps.get("created_at")));
                    // The stored time comes from the detail response's created_at, cut and shifted
                    // eight hours the same way as in the window check.
                    String commitTime = commitsMaps.get("created_at").toString().substring(0, 10) + " " + commitsMaps.get("created_at").toString().substring(11, 19);
                    gitlabLogEntity.setTime(DateUtils.dateAddHours(DateUtils.stringToFullDate(commitTime),8));
                    //添加到数据库中
                    if(type.equals(ConfigurationConstant.STATUS_INVALID)){
                        gitlabLogMapper.insert(gitlabLogEntity);
                    }
                    if(type.equals(ConfigurationConstant.STATUS_VALID)){
                        gitlabLogHappyMapper.insert(gitlabLogEntity);
                    }

                }
            }

        }

    }

    //每天22:00
    @Scheduled(cron = "0 0 22 * * ?")
    public void sendMail() throws MessagingException {
        // The two reports are sent one after the other, and an exception from the first stops the
        // second; the 22:00 time keeps the send after the 21:30 collection.
        sendEmail("主项目组",ConfigurationConstant.STATUS_INVALID);
        sendEmail("合作项目及外包",ConfigurationConstant.STATUS_VALID);
    }

    /**
     * Builds a multipart message whose subject joins the report name and the date from
     * getCurrentDateSimple, chooses recipients by type, attaches the workbook getList exports
     * under the same name, and sends it.
     */
    public void sendEmail(String name,Integer type) throws MessagingException {
        MimeMessage mimeMessage = javaMailSender.createMimeMessage();
        //true表示支持添加多附件
        MimeMessageHelper helper=new MimeMessageHelper(mimeMessage,true);
        //设置邮件主题
        String currentDateSimple = DateUtils.getCurrentDateSimple();
        helper.setSubject(name+currentDateSimple+"提交代码统计");
        //邮件发送人
        helper.setFrom("report-sender@mail.example");
        //邮件接收人(多个邮箱同时发送)
        if(type.equals(ConfigurationConstant.STATUS_INVALID)){
            helper.setTo("devteam@company.example");
        }
        if(type.equals(ConfigurationConstant.STATUS_VALID)){
            helper.setTo(new String[]{"recipient1@company.example","recipient2@company.example"});
        }
        //邮件发送时间
        helper.setSentDate(new Date());
        //邮件正文
        helper.setText("您好，附件是gitLab每日提交量统计，请查收。");
        //附件地址
        String path = getList(currentDateSimple, name, type);

        helper.addAttachment(name+currentDateSimple+"git提交代码统计.xlsx",new File(path));
        javaMailSender.send(mimeMessage);
    }

    //数据集获取
    private  String getList(String currentDateSimple,String name,Integer type){
        //根据当前时间获取前一天的开始和结束时间
        String currentDateSimpleToString = DateUtils.getCurrentDateSimpleToString();
        // Rebuilds the same window the collection step used, turns both ends into strings with
        // dateToSimpleString, and reads the rows of the table matching type.
        Date endTime = DateUtils.stringToFullDate(currentDateSimpleToString+" 21:30:00");
        Date beginTime = DateUtils.getDateBefore(endTime, 1);
        String timeStart = DateUtils.dateToSimpleString(beginTime);
        String timeEnd = DateUtils.dateToSimpleString(endTime);
        List<GitlabLogEntity> byTime = null;
        if(type.equals(ConfigurationConstant.STATUS_INVALID)){
            byTime = gitlabLogMapper.getByTime(timeStart, timeEnd);
        }
        if(type.equals(ConfigurationConstant.STATUS_VALID)){
            byTime = gitlabLogHappyMapper.getByTime(timeStart, timeEnd);
        }
        //导出Excel并返回文件路径
        String excelPath = ExcelUtils.exportExcel(byTime, null, null, GitlabLogEntity.class, name+currentDateSimple+"git提交代码统计.xlsx", true);
        log.info("excelPath==>{}",excelPath);
        return excelPath;
    }

}
